/*
 * Wraps a text box rendered as an input of type number and keeps min, max and step both as fields
 * and as attributes of the element.
 */
package com.ixvalio.webappsdk.widgets.price;

import com.ponysdk.core.tools.Objects;
import com.ponysdk.ui.server.basic.PTextBox;

public class NumberTextBox extends PTextBox {

    private String min;
    private String max;
    private String step;

    public NumberTextBox() {
        super();
        setAttribute("type", "number");
    }

    public String getMin() {
        return min;
    }
    
    /**
     * A value equal to the current one returns early without setting the attribute again;
     * otherwise field and attribute change together, and this is returned for chaining. setMax and
     * setStep work the same.
     */
    public NumberTextBox setMin(final String min) {
        if(Objects.equals(this.min, min)) return this;
        
        this.min = min;        
        setAttribute("min", min);
        return this;
    }
    
    public String getMax() {    
        return max;
    }
    
    public NumberTextBox setMax(final String max) {        
        if(Objects.equals(this.max, max)) return this;        
        
        this.max = max;        
        setAttribute("max", max);
        return this;
    }
    
    public String getStep() {
        return step;
    }
    
    public NumberTextBox setStep(final String step) {
        if(Objects.equals(this.step, step)) return this;
        
        this.step = step;        
        setAttribute("step", step);
        return this;
    }
}
