/*
 * Turns structure lists into a service spec XML file with the layout Root, Domain and Method that
 * the code generators read. The domain is named "STService" in package
 * com.ixvalio.webappsdk.clustering, with one method per structure: client-to-server for the in
 * list and server-to-client for the out list. The result is marshalled to
 * resources/spec/stservice.xml under the output directory.
 */
package com.ixvalio.webappsdk.generator.clustering;

import com.ixvalio.generator.Structure;

import java.io.File;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class STSpecGenerator {

    private final List<Structure> in;
    private final List<Structure> out;
    private final String outputDirName;

    public STSpecGenerator(final List<Structure> in, final List<Structure> out, final String outputDirName) {
        super();
        this.in = in;
        this.out = out;
        this.outputDirName = outputDirName;
    }

    public void generate() {
        JAXBContext context;
        try {
            // The context comes from this package's ObjectFactory, the same one GeneratorRunner
            // uses to read a spec back.
            context = JAXBContext.newInstance(ObjectFactory.class);

            final Root root = new Root();
            final Domain domain = new Domain();
            domain.setName("STService");
            domain.setPackage("com.ixvalio.webappsdk.clustering");
            root.setDomain(domain);

            // The in methods are added before the out ones, so they come first in the written XML.
            for (final Structure s : in) {
                addMethod(domain, s, Direction.CLIENT_2_SERVER);
            }

            for (final Structure s : out) {
                addMethod(domain, s, Direction.SERVER_2_CLIENT);
            }

            final String outputPath = outputDirName + "/resources/spec";
            final File outputFolder = new File(outputPath);
            if (!outputFolder.exists()) {
                outputFolder.mkdirs();
            }

            // Prints the absolute path of the spec file to standard error before writing it.
            System.err.println(new File(outputPath + "/stservice.xml").getAbsolutePath());
            context.createMarshaller().marshal(root, new File(outputPath + "/stservice.xml"));

        } catch (final JAXBException e) {
            // Thrown on, so the caller does not go on as if the spec had been written.
            throw new RuntimeException(e);
        }
    }

    private void addMethod(final Domain domain, final Structure s, final Direction direction) {

        final Method method = new Method();

        method.setReturn(new Return());

        // The method is added before its fields are set; this works because the list holds the
        // same object that is filled in below.
        domain.getMethod().add(method);
        // A direction other than these two would leave the name unset; generate only passes these
        // two.
        if (direction == Direction.CLIENT_2_SERVER) {
            method.setName("send" + s.getName());
        } else if (direction == Direction.SERVER_2_CLIENT) {
            method.setName("on" + s.getName());
        }

        method.setDirection(direction);

        final Parameter parameter = new Parameter();
        // The parameter name lowercases the first letter, so a structure "OrderUpdate" gives the
        // parameter orderUpdate of class com.ixvalio.messages.structures.OrderUpdate, in
        // sendOrderUpdate or onOrderUpdate. An empty name throws StringIndexOutOfBoundsException.
        parameter.setName(s.getName().substring(0, 1).toLowerCase() + s.getName().substring(1));
        parameter.setClazz("com.ixvalio.messages.structures." + s.getName());
        method.getParameter().add(parameter);

    }

}
