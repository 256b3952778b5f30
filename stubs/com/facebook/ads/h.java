// Stand-in for the Facebook Audience Network ad error (shortened name).
package com.facebook.ads;

public class h {
}
