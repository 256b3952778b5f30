// Stand-in for a Google Play services API (shortened name).
package com.google.android.gms.common.api;

public class a_2 {
}
