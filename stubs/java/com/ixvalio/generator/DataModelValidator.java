// Stand-in for the trading engine's code generation library: DataModelValidator reads a data model
// file and refuses one that is not a usable model.
package com.ixvalio.generator;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public final class DataModelValidator {

    private DataModelValidator() {
    }

    /**
     * Reads the model at path. A missing file, a root other than datamodel, a model without
     * structures or a structure without a name gives a JAXBException naming the file.
     */
    public static Datamodel loadDataModel(final JAXBContext context, final String path) throws JAXBException {
        final File file = new File(path);
        if (!file.isFile()) {
            throw new JAXBException("Data model file not found: " + path);
        }
        final Object root = context.createUnmarshaller().unmarshal(file);
        if (!(root instanceof Datamodel)) {
            throw new JAXBException("Not a data model (root element datamodel expected): " + path);
        }
        final Datamodel model = (Datamodel) root;
        if (model.getStructures() == null) {
            throw new JAXBException("Data model without structures: " + path);
        }
        for (final Structure structure : model.getStructures().getStructure()) {
            if (structure.getName() == null || structure.getName().isEmpty()) {
                throw new JAXBException("Structure without a name in " + path);
            }
        }
        return model;
    }
}
