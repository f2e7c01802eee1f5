/*
 * Declares a runtime parameter annotation with a required string value, which every use must give,
 * and an encoded flag defaulting to false.
 */
package app.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldValue {
    String value();
    boolean encoded() default false;
}
