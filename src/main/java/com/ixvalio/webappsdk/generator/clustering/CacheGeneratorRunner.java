/*
 * Command-line entry point that unmarshals domain descriptions from XML with JAXB and writes a
 * cache service interface for each one. args[0] is either one file or a directory whose entries
 * are all processed, and args[1] is the output directory. Each file's package comes from its own
 * domain.
 */
package com.ixvalio.webappsdk.generator.clustering;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class CacheGeneratorRunner {

  public static void main(String[] args) throws JAXBException {
    final JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);

    final List<File> files = new ArrayList<File>();
    final File input = new File(args[0]);

    if (input.isDirectory()) {

      final String[] xmls = input.list(new FilenameFilter() {

        @Override
        public boolean accept(File dir, String name) {
          // Any name ending in the letters "xml" is accepted, with or without a dot before them.
          if (name.endsWith("xml")) {
            return true;
          }
          return false;
        }
      });
      for (final String xml : xmls) {
        files.add(new File(args[0] + File.separator + xml));
      }
    } else {
      files.add(input);
    }

    for (final File file : files) {
      // A new unmarshaller is created for each file, and the result is cast to Root to reach its
      // domain.
      final Root cacheService = (Root) context.createUnmarshaller().unmarshal(file);
      final CacheServiceInterfaceGenerator cacheServiceInterfaceGenerator = new
          CacheServiceInterfaceGenerator(cacheService.getDomain(), cacheService.getDomain()
              .getMethod(), args[1], cacheService.getDomain().getPackage());
      cacheServiceInterfaceGenerator.generate();
    }

  }

}
