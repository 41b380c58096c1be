/*
 * Compiles a LESS stylesheet found on the classpath into compressed CSS by running less.js inside
 * an embedded Rhino JavaScript engine. compile sets up a JavaScript scope, loads the scripts into
 * it and builds the doIt function. It then reads the source through LessFile, inlines its imports
 * and passes the text to doIt. The CSS is kept in a field, so save works only after compile has
 * run. main chains these steps for command-line use.
 */
package com.ixvalio.webappsdk.core.shared.tools.less;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.tools.shell.Global;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LessCompiler {

	protected static Logger log = LoggerFactory.getLogger(LessCompiler.class);

	// JavaScript entry point that runs the less.js parser and renders the resulting CSS
	private final static String COMPILE_STRING = "function doIt(input, compress) { var result; var parser = new less.Parser(); parser.parse(input, function(e, tree) { if (e instanceof Object) { throw e; } ; result = tree.toCSS({compress: compress}); }); return result; }";

	private String output;
	private final String fileName;

	private Function doIt;
	private Scriptable scope;

	public LessCompiler(final String fileName) {
		this.fileName = fileName;
	}

	public String compile() {
		log.info("Compile file #" + fileName);

		try {
			final Context cx = Context.enter();
			// Level -1 makes Rhino interpret the scripts instead of compiling them to Java
			// bytecode.
			cx.setOptimizationLevel(-1);
			cx.setLanguageVersion(Context.VERSION_1_7);

			final Global global = new Global();
			global.init(cx);
			scope = cx.initStandardObjects(global);

			// Both scripts are evaluated in this order into one shared scope, so less.js and then
			// doIt can use whatever the scripts loaded before them define.
			loadJsFile(cx, scope, "envjs-1.2.js");
			loadJsFile(cx, scope, "script/less.js");

			doIt = cx.compileFunction(scope, COMPILE_STRING, "doIt.js", 1, null);

			final LessFile lessFile = new LessFile(fileName);
			lessFile.read();
			lessFile.resolveImports();

			// The second argument is the compress flag, so the CSS comes back minified.
			Object result = doIt.call(cx, scope, null, new Object[] { lessFile.content, true });
			output = result.toString();

			return output;
		} catch (final Exception e) {
			final String msg = "Failed to compile less file #" + fileName;
			log.error(msg, e);

			throw new RuntimeException(msg, e);
		} finally {
			// Paired with Context.enter so the thread's context is released even when compilation
			// fails.
			Context.exit();
		}

	}

	/**
	 * Names are classpath resource paths resolved by the thread's context class loader, not
	 * file-system paths.
	 */
	private void loadJsFile(final Context cx, final Scriptable s, final String name) throws IOException {
		final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		final InputStream inputStream = classLoader.getResourceAsStream(name);
		try {
			log.info("Loading #" + name);

			final InputStreamReader reader = new InputStreamReader(inputStream);
			cx.evaluateReader(s, reader, name, 1, null);
		} finally {
			inputStream.close();
		}
	}

	public void save(final String outputFileName) throws Exception {
		final File file = new File(outputFileName);
		try (final FileWriter fw = new FileWriter(file)) {
			fw.write(output);
			fw.flush();
		}

		log.info("Css file saved to #" + file.getName());
	}

	public static class LessFile {
		private final static Pattern IMPORT = Pattern.compile("^@import\\s+\"(.*)\";$", Pattern.MULTILINE);

		protected String content;
		protected final String fileName;

		public LessFile(final String fileName) {
			// the bundled ponysdk stylesheet lives under css/
			if (fileName.equals("ponysdk.less")) {
				this.fileName = "css/ponysdk.less";
			} else {
				this.fileName = fileName;
			}
		}

		public void read() throws IOException {
			final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			final InputStream inputStream = classLoader.getResourceAsStream(fileName);
			if (inputStream == null) throw new RuntimeException("Unable to open file: " + fileName);
			try {
				// The \Z delimiter makes the whole stream one token, so the file is read in a
				// single call, and an empty resource makes next() throw.
				content = new Scanner(inputStream).useDelimiter("\\Z").next();
			} finally {
				inputStream.close();
			}
		}

		public void resolveImports() throws FileNotFoundException, IOException {
			log.info("Resolving import from #" + fileName);

			// Imported names are loaded as classpath resources, not relative to the importing
			// file.
			Matcher importMatcher = IMPORT.matcher(content);

			// inline each @import recursively, rescanning the content after every replacement
			while (importMatcher.find()) {
				final String importedFile = importMatcher.group(1);
				final LessFile importedLessSource = new LessFile(importedFile);
				importedLessSource.read();
				// Nested imports are resolved before splicing, so the inserted text needs no
				// further import handling.
				importedLessSource.resolveImports();
				content = content.substring(0, importMatcher.start()) + importedLessSource.content
						+ content.substring(importMatcher.end());
				// The content has changed and old offsets no longer match, so scanning restarts
				// from the beginning.
				importMatcher = IMPORT.matcher(content);
			}
		}

		public String getContent() {
			return content;
		}

	}

	/**
	 * Expects the LESS resource name in args[0] and the output file path in args[1].
	 */
	public static void main(final String[] args) {
		try {
			final String input = args[0];
			final String output = args[1];

			final LessCompiler lessCompiler = new LessCompiler(input);
			lessCompiler.compile();
			lessCompiler.save(output);

			System.out.println(input + " compiled to: " + output);
		} catch (final Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}
