/*
 * Object factory whose createField hands out plain Field instances with the default type mappings.
 */
package com.ixvalio.webappsdk.generator.ui.objectfactory;

import com.ixvalio.webappsdk.generator.ui.ObjectFactory;

public class DefaultObjectFactory extends ObjectFactory {
    @Override
    public Field createField() {
        return new Field();
    }
}
