/*
 * Runs the messaging code generator as a command with a data model, a spec path and an output
 * folder. The first test uses the project's own model and checks the sender, receiver, invokers,
 * dispatcher and annotations it writes, then compiles the seven Java files in-process with javac.
 * The second writes its own spec for another package, checks that a value-returning send method is
 * returned by its invoker, compiles the result, loads the compiled dispatcher in a child class
 * loader and feeds it a message that no method maps.
 */
package com.ixvalio.webappsdk.generator.clustering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ixvalio.messages.impl.StructureProxy;
import com.ixvalio.messages.structures.Logon;
import com.ixvalio.webappsdk.generator.ui.UIFormGeneratorTest;
import com.ponysdk.ui.server.basic.DataListener;

/**
 * GeneratorRunner run as its README command does, on the sample data model of src/test/resources/tools.
 */
class GeneratorRunnerTest {

    @Test
    void writesSenderReceiverInvokersDispatcherAndAnnotationsThatCompile(@TempDir final Path out) throws Exception {
        // The same model file serves both tests; only the spec differs.
        final Path model = Path.of(GeneratorRunnerTest.class.getResource("/tools/GeneratorRunner/datamodel.xml").toURI());
        // args[1] names the spec that the runner itself writes under args[2]/resources/spec
        final Path spec = out.resolve("resources/spec/stservice.xml");
        // The argument order is model, spec, output folder.
        GeneratorRunner.main(new String[] { model.toString(), spec.toString(), out.toString() });

        // IN gives send<X>, OUT gives on<X>, INOUT both, and a structure without a direction neither
        final Path pkg = out.resolve("com/ixvalio/webappsdk/clustering");
        final String sender = Files.readString(pkg.resolve("STServiceSender.java"));
        assertTrue(sender.contains("public void sendLogon(com.ixvalio.messages.structures.Logon logon);"), sender);
        assertTrue(sender.contains("public void sendExecutionReport(com.ixvalio.messages.structures.ExecutionReport executionReport);"), sender);
        // The sender must not name LogonResponse, which is only outgoing to the client, nor the
        // User structure, which has no direction.
        assertFalse(sender.contains("LogonResponse") || sender.contains(".User "), sender);
        final String receiver = Files.readString(pkg.resolve("STServiceReceiver.java"));
        assertTrue(receiver.contains("public void onLogonResponse(com.ponysdk.core.UIContext uiContext, com.ixvalio.messages.structures.LogonResponse logonResponse);"), receiver);
        assertTrue(receiver.contains("public void onExecutionReport(com.ponysdk.core.UIContext uiContext, com.ixvalio.messages.structures.ExecutionReport executionReport);"), receiver);
        // Likewise the receiver has no handler for Logon, which only goes to the server.
        assertFalse(receiver.contains("onLogon(") || receiver.contains(".User "), receiver);
        assertTrue(Files.readString(pkg.resolve("STServiceSenderInvoker.java")).contains("service.sendLogon(logon);"));
        // The receiver invoker forwards each message to the client through the UI context's
        // pusher.
        assertTrue(Files.readString(pkg.resolve("STServiceReceiverInvoker.java")).contains("uiContext.getPusher().pushToClient(logonResponse);"));
        assertTrue(Files.readString(pkg.resolve("atom/MessageDispatcher.java")).contains(
                "annotationByClass.put(com.ixvalio.messages.structures.LogonResponse.class, com.ixvalio.webappsdk.clustering.annotation.OnLogonResponse.class);"));
        try (Stream<Path> annotations = Files.list(pkg.resolve("annotation"))) {
            // Sorting makes the check independent of the order in which the file system lists
            // entries.
            assertEquals("[OnExecutionReport.java, OnLogonResponse.java]",
                    annotations.map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList()).toString());
        }

        // the seven written Java files compile against the project's classpath
        final List<String> sources;
        // walk also enters the atom and annotation subfolders: 4 files at the top, the dispatcher
        // and 2 annotations give the 7 checked below.
        try (Stream<Path> files = Files.walk(pkg)) {
            sources = files.map(Path::toString).filter(p -> p.endsWith(".java")).collect(Collectors.toList());
        }
        assertEquals(7, sources.size(), sources::toString);
        // -proc:none skips annotation processors and -nowarn limits the output to errors; the test
        // JVM's classpath lets the generated code see project types.
        final List<String> javacArgs = new ArrayList<>(List.of("-nowarn", "-proc:none", "-d", out.resolve("classes").toString(),
                "-cp", System.getProperty("java.class.path")));
        javacArgs.addAll(sources);
        final ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // The compiler returns 0 on success; the captured errors form the failure message and are
        // built only if it fails.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, errors, errors, javacArgs.toArray(new String[0])),
                errors::toString);
    }

    @Test
    void aSpecOfAnotherDomainCompilesAndItsDispatcherSkipsAnUnmappedMessage(@TempDir final Path out) throws Exception {
        final Path model = Path.of(GeneratorRunnerTest.class.getResource("/tools/GeneratorRunner/datamodel.xml").toURI());
        // a send method that answers a value, and one on method
        final Path spec = Files.writeString(out.resolve("quote.xml"), "<root><domain name=\"QuoteService\" package=\"com.example.quote\">"
                + "<method name=\"sendQuote\" direction=\"CLIENT2SERVER\"><parameter name=\"symbol\" class=\"java.lang.String\"/>"
                + "<return class=\"java.lang.Double\"/></method><method name=\"onLogonResponse\" direction=\"SERVER2CLIENT\">"
                + "<parameter name=\"logonResponse\" class=\"com.ixvalio.messages.structures.LogonResponse\"/><return/></method></domain></root>");
        GeneratorRunner.main(new String[] { model.toString(), spec.toString(), out.toString() });

        final Path pkg = out.resolve("com/example/quote");
        final String invoker = Files.readString(pkg.resolve("QuoteServiceSenderInvoker.java"));
        // A send method that has a return class gives an invoker that returns the service's result
        // instead of just calling it.
        assertTrue(invoker.contains("return service.sendQuote(symbol);"), invoker);
        try (Stream<Path> files = Files.walk(pkg)) {
            // The compiled classes land in out/classes, which the class loader below reads.
            UIFormGeneratorTest.assertCompiles(out, files.filter(p -> p.toString().endsWith(".java")).toArray(Path[]::new));
        }

        // a Logon, which no on method maps, reaches no listener
        try (URLClassLoader loader = new URLClassLoader(new URL[] { out.resolve("classes").toUri().toURL() }, getClass().getClassLoader())) {
            // The test's class loader is the parent, so DataListener and Logon resolve to the same
            // classes the generated code was compiled against and the cast works.
            final Constructor<?> dispatcher = loader.loadClass("com.example.quote.atom.MessageDispatcher").getDeclaredConstructor();
            // setAccessible lets the reflective call proceed whatever the constructor's access;
            // the test passes if onData returns without throwing.
            dispatcher.setAccessible(true);
            ((DataListener) dispatcher.newInstance()).onData(StructureProxy.create(Logon.class));
        }
    }
}
