// Stand-in for the image-loading library's disk cache strategy under its shortened name.
package com.a.a.d.b;

public enum b_2 {
    SOURCE
}
