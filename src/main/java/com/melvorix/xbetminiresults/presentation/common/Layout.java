/*
 * Class annotation, kept at runtime, that names the layout resource BaseFreeFragment inflates for
 * a subclass.
 */
package com.melvorix.xbetminiresults.presentation.common;

import android.support.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    @LayoutRes int id();
}
