package com.ixvalio.webappsdk.atoms.login.ciphering;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encrypts the remembered login (login and password) into the value of the "Account" cookie, and
 * back, with AES-GCM: a value that was altered or made with another key does not decrypt.
 * <p>
 * The key is a setting, the system property {@value #KEY_PROPERTY}: a Base64 AES key of 16, 24 or
 * 32 bytes (for example the output of {@code openssl rand -base64 32}). Without it nothing is
 * remembered: {@link #encrypt} throws and {@link #decrypt} answers null.
 * <p>
 * Value: URL-safe Base64 (no padding) of the 12-byte IV followed by the sealed text, which is the
 * login's length in UTF-8 bytes (4 bytes), the login, then the password.
 */
public class CookieCipher {

    public static final String KEY_PROPERTY = "webtrading.cookie.key";

    private static final Logger log = LoggerFactory.getLogger(CookieCipher.class);

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final SecureRandom random = new SecureRandom();
    private SecretKey key;

    /**
     * Reads the key setting; a missing or malformed key leaves the cipher without a key.
     */
    public CookieCipher init() {
        final String setting = System.getProperty(KEY_PROPERTY);
        key = null;
        if (setting == null || setting.isEmpty()) {
            log.info("No " + KEY_PROPERTY + " set: logins are not remembered");
            return this;
        }
        try {
            final byte[] bytes = Base64.getDecoder().decode(setting.trim());
            if (bytes.length == 16 || bytes.length == 24 || bytes.length == 32) {
                key = new SecretKeySpec(bytes, "AES");
            } else {
                log.error(KEY_PROPERTY + " must be 16, 24 or 32 bytes, not " + bytes.length + ": logins are not remembered");
            }
        } catch (final IllegalArgumentException e) {
            log.error(KEY_PROPERTY + " is not Base64: logins are not remembered");
        }
        return this;
    }

    /**
     * @return the cookie value holding this login and password
     * @throws IllegalStateException when no key is set
     */
    public String encrypt(final String login, final String password) throws GeneralSecurityException {
        if (key == null) {
            throw new IllegalStateException("No key to remember the login: set " + KEY_PROPERTY);
        }
        final byte[] loginBytes = login.getBytes(StandardCharsets.UTF_8);
        final byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
        final ByteBuffer plain = ByteBuffer.allocate(Integer.BYTES + loginBytes.length + passwordBytes.length);
        plain.putInt(loginBytes.length).put(loginBytes).put(passwordBytes);

        final byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
        final byte[] sealed = cipher.doFinal(plain.array());

        final ByteBuffer value = ByteBuffer.allocate(iv.length + sealed.length);
        value.put(iv).put(sealed);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value.array());
    }

    /**
     * @return {login, password}, or null when there is no key or the value does not decrypt with it
     */
    public String[] decrypt(final String cookie) {
        if (key == null) {
            return null;
        }
        try {
            final byte[] value = Base64.getUrlDecoder().decode(cookie);
            if (value.length <= IV_LENGTH) {
                return null;
            }
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, value, 0, IV_LENGTH));
            final ByteBuffer plain = ByteBuffer.wrap(cipher.doFinal(value, IV_LENGTH, value.length - IV_LENGTH));
            final int loginLength = plain.getInt();
            if (loginLength < 0 || loginLength > plain.remaining()) {
                return null;
            }
            final byte[] login = new byte[loginLength];
            final byte[] password = new byte[plain.remaining() - loginLength];
            plain.get(login).get(password);
            return new String[] { new String(login, StandardCharsets.UTF_8), new String(password, StandardCharsets.UTF_8) };
        } catch (final GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
