/*
 * Runs the cache service generator on a spec folder from test resources, writing into a temporary
 * folder, and reads the interface produced for the sample spec. It checks the package line, that
 * the interface extends PonyService, and that the methods use fully qualified types, with an empty
 * return element giving void.
 */
package com.ixvalio.webappsdk.generator.clustering;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CacheGeneratorRunner on the sample folder of src/test/resources/tools.
 */
class CacheGeneratorRunnerTest {

    @Test
    void writesTheCacheServiceInterfaceOfEachSpecInTheFolder(@TempDir final Path out) throws Exception {
        // The resource URL goes through toURI so that escaped characters in the path are decoded;
        // this needs the resources on the file system, not in a jar.
        final Path input = Path.of(CacheGeneratorRunnerTest.class.getResource("/tools/CacheGeneratorRunner").toURI());
        CacheGeneratorRunner.main(new String[] { input.toString(), out.toString() });

        // The generated file sits under folders that follow its package name.
        final String service = Files.readString(out.resolve("com/ixvalio/webappsdk/services/sample/QuoteCacheService.java"));
        assertTrue(service.contains("package com.ixvalio.webappsdk.services.sample;"), service);
        assertTrue(service.contains("public interface QuoteCacheService extends com.ponysdk.core.service.PonyService {"), service);
        assertTrue(service.contains("public java.lang.Double getQuote(java.lang.String securityID);"), service);
        assertTrue(service.contains("public java.util.List<java.lang.Double> getQuotes();"), service);
        // an empty <return/> is void
        assertTrue(service.contains("public void clear();"), service);
    }
}
