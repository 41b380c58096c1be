/*
 * Feeds FileUploader's onStream multipart requests built from proxies and checks what its handler
 * reports: on success the part's file name and MIME type, then the path the content was saved to;
 * on a malformed body or an unwritable temporary folder, only an error message. The request proxy
 * answers the few methods a multipart parser asks for and serves the body from a byte array, while
 * the response proxy returns null to everything. TEMP_FOLDER is a static field, so it is swapped
 * for one call and put back.
 */
package com.ixvalio.webappsdk.widgets.fileupload;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

class FileUploaderTest {

    @Test
    void savesTheFileAndReportsItOrReportsOnlyTheError() throws Exception {
        final FileUploader uploader = new FileUploader();
        uploader.setFileName("C:\\docs\\prices.csv");
        final List<String> reports = new ArrayList<>();
        uploader.addFileUploaderHandler(new FileUploader.FileUploaderHandler() {

            @Override
            public void onFileUploaded(final String filename, final String path, final String mimeType) {
                reports.add(filename + " " + mimeType);
                reports.add(path);
            }

            @Override
            public void onFileUploadError(final String message) {
                reports.add(message);
            }
        });

        // One part delimited by boundary B with CRLF line ends, carrying its own Content-Type and
        // the content EURUSD;1.08.
        final String body = "--B\r\nContent-Disposition: form-data; name=\"Test\"; filename=\"prices.csv\"\r\n"
                + "Content-Type: text/csv\r\n\r\nEURUSD;1.08\r\n--B--\r\n";
        uploader.onStream(request("multipart/form-data; boundary=B", body), response());
        assertEquals("prices.csv text/csv", reports.get(0));
        // The second report is the saved file's path; its content must equal the part's bytes,
        // without the CRLF that precedes the closing boundary.
        assertEquals("EURUSD;1.08", Files.readString(Path.of(reports.get(1))));
        Files.delete(Path.of(reports.get(1)));

        reports.clear();
        // A body cut off after the first boundary can't be parsed, so only the error is reported
        // and no file callback runs.
        uploader.onStream(request("multipart/form-data; boundary=B", "--B\r\nbroken"), response());
        assertEquals(List.of("Can't receive upload file items"), reports);

        // the file can't be written: a file stands where its folder should be
        final String folder = FileUploader.TEMP_FOLDER;
        final Path file = Files.createTempFile("upload", "");
        // The folder is restored right after the call, before the assertion.
        FileUploader.TEMP_FOLDER = file.toString();
        reports.clear();
        uploader.onStream(request("multipart/form-data; boundary=B", body), response());
        FileUploader.TEMP_FOLDER = folder;
        Files.delete(file);
        assertEquals(List.of("Can't upload file"), reports);
    }

    private static HttpServletRequest request(final String contentType, final String body) {
        // ISO-8859-1 maps each char to one byte, so body.length() equals the byte count given as
        // content length.
        final ByteArrayInputStream in = new ByteArrayInputStream(body.getBytes(StandardCharsets.ISO_8859_1));
        final ServletInputStream stream = new ServletInputStream() {

            @Override
            public int read() {
                return in.read();
            }
        };
        // Answers content type, length, method and input stream; every other method gets null.
        return (HttpServletRequest) Proxy.newProxyInstance(FileUploaderTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
                (proxy, method, args) -> switch (method.getName()) {
                    case "getContentType" -> contentType;
                    case "getContentLength" -> body.length();
                    case "getMethod" -> "POST";
                    case "getInputStream" -> stream;
                    default -> null;
                });
    }

    private static HttpServletResponse response() {
        // Every response method returns null; what the uploader writes back isn't checked.
        return (HttpServletResponse) Proxy.newProxyInstance(FileUploaderTest.class.getClassLoader(), new Class<?>[] { HttpServletResponse.class },
                (proxy, method, args) -> null);
    }
}
