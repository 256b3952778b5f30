// Stand-in for the Facebook Audience Network ad (shortened name).
package com.facebook.ads;

public class a_2 {
}
