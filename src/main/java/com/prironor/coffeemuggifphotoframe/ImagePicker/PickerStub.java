/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.prironor.coffeemuggifphotoframe.ImagePicker;

class PickerStub {
}
