package com.ixvalio.webappsdk.generator.ui;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.ixvalio.webappsdk.generator.ui package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    
    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ixvalio.webappsdk.generator.ui
     * 
     */
    public ObjectFactory() {
    }
    
    /**
     * Create an instance of {@link Datagrid}
     * 
     */
    public Datagrid createDatagrid() {
        // Each factory returns a new, empty instance. JAXB finds these methods through
        // @XmlRegistry when it binds this package.
        return new Datagrid();
    }

    /**
     * Create an instance of {@link Field.Formfield}
     * 
     */
    public Field.Formfield createFieldFormfield() {
        // Formfield is nested inside Field, so the factory name joins both class names.
        return new Field.Formfield();
    }

    /**
     * Create an instance of {@link Field}
     * 
     */
    public Field createField() {
        return new Field();
    }

    /**
     * Create an instance of {@link Root}
     * 
     */    
    public Root createRoot() {
        return new Root();
    }

    /**
     * Create an instance of {@link Fields}
     * 
     */
    public Fields createFields() {
        return new Fields();
    }


}
