// Stand-in for the engine library's marker of message listener classes (optional, see NotifierUtils).
package com.ixvalio.connect.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageListener {
}
