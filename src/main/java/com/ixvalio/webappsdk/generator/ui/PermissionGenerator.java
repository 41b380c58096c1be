/*
 * Turns each properties file in inputDir whose name ends in permissions.properties into a Java
 * class of Permission constants. For each file, the class name is built from the dot-separated
 * parts of the file name except the last, and the file is loaded into a Properties table. A
 * CodeWriter then emits one constant per key plus a static map from each permission's key to its
 * constant. The output package folder is created when missing, and each class is saved there under
 * its class name.
 */
package com.ixvalio.webappsdk.generator.ui;

import com.ponysdk.generator.CodeWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.util.Properties;

public class PermissionGenerator extends BaseGenerator {

	public PermissionGenerator(final String inputDir, final String outputDir, final String packageName) {
		super(inputDir, outputDir, packageName);
	}

	@Override
	public void generate() throws Exception {

		final File inputFolder = new File(inputDir);
		// File.list returns null when inputDir is not a readable directory, which is reported as
		// not found.
		final String[] files = inputFolder.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// Matches by suffix only, so both permissions.properties and
				// admin.permissions.properties are picked up.
				if (name.endsWith("permissions.properties")) {
					return true;
				} else {
					return false;
				}
			}
		});
		if (files == null) {
			throw new FileNotFoundException("Folder not found #" + inputDir);
		}

		// generate output for each input file
		for (String file : files) {


			System.out.println("Generating static permission from #" + file);

			// generate class name
			String className = "";
			// The last part, the extension, is dropped, and the rest are capitalised and joined:
			// admin.permissions.properties gives AdminPermissions, and permissions.properties
			// gives Permissions.
			String[] strings = file.split("\\.");
			for (int i = 0; i < strings.length; i++) {
				if (i != strings.length - 1) {
					className = className + firstLetterUpper(strings[i]);
				}
			}

			// load input
			final Properties properties = new Properties();
			try (FileInputStream in = new FileInputStream(inputDir + File.separator + file)) {
				properties.load(in);
			}

			// generate code
			CodeWriter writer = new CodeWriter();

			writer.addLine("package " + packageName + ";");
			writer.addNewLine();
			writer.addLine("import com.ponysdk.core.security.Permission;");
			writer.addLine("import java.util.HashMap;");
			writer.addLine("import java.util.Map;");
			writer.addNewLine();
			writer.addLine("public class " + className + " {");
			writer.indentBlock();

			// generate constant
			writer.addNewLine();
			// Properties is a hash table, so constants appear in its iteration order rather than
			// file order. Each key becomes a field named with dots turned into underscores, e.g.
			// key user.edit gives user_edit = new Permission("user.edit").
			for (Object k : properties.keySet()) {
				final String key = (String) k;
				writer.addLine("public static final Permission " + getPermissionName(key) + " = new Permission(\"" + key + "\");");
			}

			// generate dictionary
			writer.addNewLine();
			writer.addLine("public final static Map<String, Permission> dictionnary = new HashMap<String, Permission>();");
			writer.addLine("static {");
			writer.indentBlock();
			for (Object k : properties.keySet()) {
				final String key = (String) k;
				final String permissionName = getPermissionName(key);
				// The map is keyed by what getKey() returns for each constant and is filled in a
				// static block placed after the constants, so they are already initialised.
				writer.addLine("dictionnary.put(" + permissionName + ".getKey(), " + permissionName + ");");
			}
			writer.unindentBlock();
			writer.addLine("}");
			writer.addLine("public static Map<String, Permission> getDictionary() { return dictionnary; }");
			writer.addNewLine();

			writer.unindentBlock();
			writer.addLine("}");
			writer.addNewLine();

			// write output to file
			String outputFolder = outputDir + File.separator + packageName.replaceAll("\\.", "/");
			// Checked on every pass of the loop; mkdirs also creates missing parent folders.
			File outputFolderFile = new File(outputFolder);
			if (!outputFolderFile.exists()) {
				outputFolderFile.mkdirs();
			}
			writer.saveToFile(outputFolder + File.separator + className + ".java");

		}
	}

	private String getPermissionName(String key) {
		return key.replaceAll("\\.", "_");
	}

	/**
	 * Upper-cases the first character, e.g. admin becomes Admin. An empty name, which comes from a
	 * file name with an empty dot-separated part, makes charAt(0) throw
	 * StringIndexOutOfBoundsException.
	 */
	public static String firstLetterUpper(String name) {
		String v = String.valueOf(name.charAt(0));
		return name.replaceFirst(v, v.toUpperCase());
	}

	/**
	 * Takes the input folder, the output root folder and the package name. A missing argument or
	 * any failure, including an unreadable folder, prints the stack trace and exits with status 1.
	 */
	public static void main(String args[]) {
		try {
			System.out.println("Generating permissions with args #" + args[0] + "," + args[1] + "," + args[2]);
			PermissionGenerator generator = new PermissionGenerator(args[0], args[1], args[2]);
			generator.generate();
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

}
