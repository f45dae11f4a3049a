// Plain stand-in for the Audience Network ad service, which is not rebuilt here: it never loads
// an ad. Only the members this project calls.
package com.facebook.ads;

public interface Ad {
}
