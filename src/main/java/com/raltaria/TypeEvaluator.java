/*
 * Works out an Object value from a fraction and a start and an end value.
 */
package com.raltaria;

public interface TypeEvaluator {

    Object evaluate(float fraction, Object startValue, Object endValue);

}
