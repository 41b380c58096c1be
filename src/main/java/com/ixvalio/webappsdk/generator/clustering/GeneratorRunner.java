/*
 * Command-line entry point that takes the data model path in args[0], the service spec XML in
 * args[1] and the output directory in args[2]. It sorts the data model's structures by direction
 * and has STSpecGenerator write a spec for them under the output directory. Only after that does
 * it read the spec named by args[1], split its methods by direction and run the code generators.
 * Fewer than three arguments end in ArrayIndexOutOfBoundsException.
 */
package com.ixvalio.webappsdk.generator.clustering;

import com.ixvalio.generator.DataModelValidator;
import com.ixvalio.generator.Datamodel;
import com.ixvalio.generator.Structure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class GeneratorRunner {

    public static void main(final String[] args) throws JAXBException {

        // This context is built from the com.ixvalio.generator package and is kept apart from the
        // one below, which binds this package's spec classes.
        final JAXBContext jc = JAXBContext.newInstance("com.ixvalio.generator");

        final Datamodel dataModel = DataModelValidator.loadDataModel(jc, args[0]);

        final List<Structure> structures = dataModel.getStructures().getStructure();

        final List<Structure> structuresOUT = new ArrayList<>();
        final List<Structure> structuresIN = new ArrayList<>();

        for (final Structure structure : structures) {
            // Structures with no direction go into neither list; INOUT ones go into both, so
            // STSpecGenerator makes a send and an on method for each.
            if (structure.getDirection() != null) {

                switch (structure.getDirection()) {
                case IN:
                    structuresIN.add(structure);
                    break;
                case OUT:
                    structuresOUT.add(structure);
                    break;
                case INOUT:
                    structuresOUT.add(structure);
                    structuresIN.add(structure);
                    break;
                default:
                    break;
                }
            }
        }

        new STSpecGenerator(structuresIN, structuresOUT, args[2]).generate();

        final JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
        // The cast holds because the root element of the spec is bound to Root.
        final Root root = (Root) context.createUnmarshaller().unmarshal(new File(args[1]));

        final List<Method> client2Server = new ArrayList<>();
        final List<Method> server2Client = new ArrayList<>();

        for (final Method m : root.getDomain().getMethod()) {

            // A BOTH method passes both tests and so lands in both lists.
            if (m.getDirection() == Direction.SERVER_2_CLIENT || m.getDirection() == Direction.BOTH) {
                // One annotation generator runs per server-to-client method, each named after its
                // method.
                new AopMethodAnnotationGenerator(root.getDomain(), m.getName(), args[2], root.getDomain().getPackage()).generate();
                server2Client.add(m);
            }

            if (m.getDirection() == Direction.CLIENT_2_SERVER || m.getDirection() == Direction.BOTH) {
                client2Server.add(m);
            }
        }

        new AopAtomMessageDispatcherGenerator(root.getDomain(), args[2], root.getDomain().getPackage()).generate();

        // The Sender interface and its invoker get the same list, so each override the invoker
        // writes has a matching interface method.
        new Client2ServerSenderInterfaceGenerator(root.getDomain(), client2Server, args[2], root.getDomain().getPackage()).generate();
        new Client2ServerServiceSenderInvokerGenerator(root.getDomain(), client2Server, args[2], root.getDomain().getPackage()).generate();

        // The Receiver pair likewise shares one list, keeping interface and implementation in
        // step.
        new Server2ClientReceiverInterfaceGenerator(root.getDomain(), server2Client, args[2], root.getDomain().getPackage()).generate();
        new Server2ClientServiceReceiverInvokerGenerator(root.getDomain(), server2Client, args[2], root.getDomain().getPackage()).generate();
    }

}
