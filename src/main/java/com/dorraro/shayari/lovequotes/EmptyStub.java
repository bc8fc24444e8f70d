/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorraro.shayari.lovequotes;

public class EmptyStub {
}
