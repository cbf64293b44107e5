// Stand-in for com.youth.banner 1.x's Transformer (page animations), whose version is not served: this small
// replacement knows one animation, Default, where the next page simply replaces the current one.
package com.youth.banner;

public enum Transformer {
    Default
}
