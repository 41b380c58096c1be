/*
 * Reads each file in the input directory whose name ends in "xml", unmarshals it with JAXB into a
 * Permissions tree, and writes two Java sources per file through a CodeWriter: a dictionary class
 * with one string constant per permission plus three static sets, and a provider class with one
 * static check method per permission. Both class names come from the file's appName through the
 * inherited simpleCaption and firstLetterUpper helpers, so the provider can refer to the
 * dictionary class by name. Each source is built in a fixed order: package line, header comment,
 * imports, class body, then saveToFile.
 */
package com.ixvalio.webappsdk.generator.permission;

import com.ponysdk.generator.CodeWriter;
import com.ixvalio.webappsdk.generator.ui.BaseGenerator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.util.Date;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Generates a permission dictionary class and a permission provider class for each permission XML file of the input
 * directory.
 */
public class PermissionProviderGenerator extends BaseGenerator {


    public PermissionProviderGenerator(String inputDir, String outputDir, String packageName) {
        super(inputDir, outputDir, packageName);

    }

    public void generate() throws Exception {
        // Dots in the package name become path separators, so package a.b under output dir out
        // gives out/a/b.
        File out = new File(outputDir + File.separator + packageName.replaceAll("\\.", "/"));
        if (!out.exists()) {
            out.mkdirs();
        }
        File inputFolder = new File(inputDir);
        String[] files = inputFolder.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name.endsWith("xml")) {
                    return true;
                }
                return false;
            }
        });
        // File.list returns null when the input path is not a readable directory; an existing but
        // empty directory gives an empty array, and then nothing is generated.
        if (files == null) {
            throw new FileNotFoundException("Folder not found #" + inputDir);
        }
        // One context and unmarshaller are built once and reused for every input file.
        JAXBContext stConnectJaxbContext = JAXBContext.newInstance(ObjectFactory.class);
        Unmarshaller unmarshaller = stConnectJaxbContext.createUnmarshaller();
        for (String file : files) {
            // Each file is unmarshalled twice, once for the dictionary and once for the provider,
            // and both must derive the same dictionary class name.
            generatePermissionsDictionary(unmarshaller, new File(inputDir + File.separator + file));
            generatePermissionsProvider(unmarshaller, new File(inputDir + File.separator + file));
        }
    }

    private void generatePermissionsDictionary(final Unmarshaller unmarshaller, File file) throws JAXBException {
        System.out.println("Generating permission dictionary for file : #" + file.getName());
        Permissions permissions = (Permissions) unmarshaller.unmarshal(file);
        final CodeWriter w = new CodeWriter();
        String className = getPermissionDictionary(permissions);

        generatePackage(w);
        generateCopyright(file, w, className);

        w.addNewLine();
        w.addLine("import java.util.HashSet;");
        w.addLine("import java.util.Set;");
        w.addNewLine();

        // The static fields and static block are written before the getters, and every indentBlock
        // is paired with an unindentBlock so the closing brace lines up.
        w.addLine("public class " + className + " {");
        w.addNewLine();
        w.indentBlock();
        generatePermissionFields(permissions, w);
        generateDictionary(permissions, w);
        generateGetDictionariesMethods(w);
        w.unindentBlock();
        w.addLine("}");
        w.addNewLine();
        saveToFile(w, className);
    }

    private void generatePermissionsProvider(final Unmarshaller unmarshaller, File file) throws JAXBException {
        System.out.println("Generating permission for file : #" + file.getName());
        Permissions permissions = (Permissions) unmarshaller.unmarshal(file);
        final CodeWriter w = new CodeWriter();
        // The provider name is built with the same helpers as the dictionary name, only with a
        // different suffix.
        String caption = permissions.getAppName() + "PermissionProvider";
        String className = simpleCaption(caption);
        className = firstLetterUpper(className);

        generatePackage(w);
        generateCopyright(file, w, className);

        w.addNewLine();
        w.addLine("import java.util.Set;");
        w.addLine("import com.ponysdk.core.security.SecurityManager;");
        w.addNewLine();

        w.addLine("public class " + className + " implements com.ixvalio.webappsdk.core.shared.dictionary.PermissionProvider {");
        w.addNewLine();
        w.indentBlock();
        String dictionary = getPermissionDictionary(permissions);
        // Each provider instance holds its own dictionary instance, which the generated
        // getDictionary delegates to.
        w.addLine("private " + dictionary + " dictionary = new " + dictionary + "();");
        // The generated check methods consult SecurityManager only while this static flag is true,
        // and return true without checking when it is false; nothing generated here changes it.
        w.addLine("private static boolean enable = true;");
        generatePermissionHelperMethod(permissions, w);

        generateGetProviderMethod(w);

        w.unindentBlock();
        w.addLine("}");
        w.addNewLine();
        saveToFile(w, className);
    }

    /**
     * Shared by both generators so the provider's field type and the qualified constant references
     * match the dictionary class actually written.
     */
    private String getPermissionDictionary(Permissions permissions) {
        return firstLetterUpper(simpleCaption(permissions.getAppName() + "PermissionDictionary"));
    }

    private void generatePermissionFields(Permissions permissions, CodeWriter w) {
        w.addLine("/** PermissionFields **/");
        for (Permissions.Permission permission : permissions.getPermission()) {
            // With appName "crm" and key "user.edit" this writes: public static final String
            // user_edit = "crm.user.edit";
            w.addLine("public static final String " + getPermissionName(permission) + " = \"" + permissions.getAppName() + "." + permission.getKey() + "\";");
        }
    }

    /**
     * Every permission goes into dictionary; those typed APP_SET also go into appDictionary and
     * those typed USER_SET into userDictionary, so a permission with no type appears only in
     * dictionary.
     */
    private void generateDictionary(Permissions permissions, CodeWriter w) {
        w.addLine("/** Dictionary **/");
        w.addLine("public final static Set<String> dictionary = new HashSet<String>();");
        w.addLine("public final static Set<String> appDictionary = new HashSet<String>();");
        w.addLine("public final static Set<String> userDictionary = new HashSet<String>();");
        w.addNewLine();
        w.addLine("static {");
        w.indentBlock();
        for (Permissions.Permission permission : permissions.getPermission()) {
            String permissionName = getPermissionName(permission);
            w.addLine("dictionary.add(" + permissionName + ");");
            // The constant sits on the left of equals, so a missing type attribute (null) is
            // handled without an exception.
            if (PermissionType.APP_SET.equals(permission.getType())) {
                w.addLine("appDictionary.add(" + permissionName + ");");
            } else if (PermissionType.USER_SET.equals(permission.getType())) {
                w.addLine("userDictionary.add(" + permissionName + ");");
            }
        }
        w.unindentBlock();
        w.addLine("}");
    }

    private void generatePackage(CodeWriter w) {
        w.addLine("package " + packageName + ";");
    }

    /**
     * Each method is named by getPermissionMethodName and passes the dictionary constant,
     * qualified by the dictionary class name, to SecurityManager.checkPermission.
     */
    private void generatePermissionHelperMethod(Permissions permissions, CodeWriter w) {
        w.addLine("/** Helper methods **/");
        for (Permissions.Permission permission : permissions.getPermission()) {
            w.addNewLine();
            String permissionName = getPermissionName(permission);
            String permissionMethodName = getPermissionMethodName(permission);

            w.addLine("public static boolean " + permissionMethodName + "() {");
            w.indentBlock();
            w.addLine("if (!enable) return true;");
            w.addLine("return SecurityManager.checkPermission(" + getPermissionDictionary(permissions) + "." + permissionName + ");");
            w.unindentBlock();
            w.addLine("}");
        }
    }

    /**
     * The header records the class name, the source file name, the current time and this
     * generator's canonical class name, so every run produces different output even from unchanged
     * input.
     */
    private void generateCopyright(File file, final CodeWriter w, String className) {
        w.addNewLine();
        w.addLine("/*============================================================================");
        w.addLine("*");
        w.addLine("* Copyright (c) 2000-2013 Acme Finance Labs. All Rights Reserved.");
        w.addLine("*");
        w.addLine("* This software is the proprietary information of Acme Finance Labs");
        w.addLine("* Use is subject to license terms. Duplication or distribution prohibited.");
        w.addLine("*");
        w.addLine("*===========================================================================*/");
        w.addLine("/*");
        w.addLine("* GENERATED - DON'T EDIT MANUALLY");
        w.addLine("* " + className);
        w.addLine("* Source: " + file.getName());
        w.addLine("* Generation Date: " + new Date());
        w.addLine("* Generated by: " + getClass().getCanonicalName() + " */");
    }

    /**
     * The generated method overrides PermissionProvider.getDictionary and returns the dictionary
     * instance's full set of permission strings.
     */
    private void generateGetProviderMethod(CodeWriter w) {
        w.addNewLine();
        w.addLine("@Override");
        w.addLine("public Set<String> getDictionary() {");
        w.indentBlock();
        w.addLine("return dictionary.getDictionary();");
        w.unindentBlock();
        w.addLine("}");

        w.addNewLine();
    }

    /**
     * Emits three instance getters that return the static sets filled by the static block.
     */
    private void generateGetDictionariesMethods(CodeWriter w) {
        w.addNewLine();
        w.addLine("public Set<String> getDictionary() {");
        w.indentBlock();
        w.addLine("return dictionary;");
        w.unindentBlock();
        w.addLine("}");

        w.addNewLine();
        w.addNewLine();

        w.addLine("public Set<String> getAppDictionary() {");
        w.indentBlock();
        w.addLine("return appDictionary;");
        w.unindentBlock();
        w.addLine("}");

        w.addNewLine();
        w.addNewLine();

        w.addLine("public Set<String> getUserDictionary() {");
        w.indentBlock();
        w.addLine("return userDictionary;");
        w.unindentBlock();
        w.addLine("}");
        w.addNewLine();
    }


    /**
     * Uppercases the first character and every character after a dot, then drops the dots: key
     * "user.edit" becomes "User.Edit", then "UserEdit", giving "canUserEdit"; an empty key gives
     * just "can". A permission without a key attribute makes toCharArray throw
     * NullPointerException, which ends generation.
     */
    private String getPermissionMethodName(Permissions.Permission permission) {
        char c[] = permission.getKey().toCharArray();
        if (c.length > 0) {
            c[0] = Character.toUpperCase(c[0]);
        }
        for (int i = 0; i < c.length; ++i) {
            if (c[i] == '.') {
                // A trailing dot has no following character, so the bounds check skips it.
                if ((i + 1) < c.length) {
                    c[i + 1] = Character.toUpperCase(c[i + 1]);
                }
            }
        }
        String methodName = new String(c).replaceAll("\\.", "");
        return "can" + methodName;
    }

    private String getPermissionName(Permissions.Permission permission) {
        // Only dots are replaced, so "user.edit" becomes "user_edit"; any other characters in the
        // key reach the generated constant name unchanged.
        return permission.getKey().replaceAll("\\.", "_");
    }


    /**
     * Expects the input directory, output directory and package name, in that order. Any failure,
     * including missing arguments, is printed instead of thrown, and ends the process with status 1.
     */
    public static void main(String[] args) {
        try {
            System.out.println("Generating with grids args #" + args[0] + "," + args[1] + "," + args[2]);
            PermissionProviderGenerator generator = new PermissionProviderGenerator(args[0], args[1], args[2]);
            generator.generate();
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

}
