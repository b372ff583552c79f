/*
 * Holds strings that are decoded on demand: each public static field wraps a Kotlin Lazy whose
 * initializer is a method reference to one of the decodedTextNN methods, and each of those methods
 * returns whatever StringDecoder.decode gives for its own pair of arguments. Creating a Lazy
 * during class initialization does not run its initializer, so loading the class never calls the
 * decoder. The first call to getValue() on a field runs decode once and caches the String, and
 * later calls return the cached value. The class keeps no other state.
 */
package com.peldenix.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Declared abstract and holds only static members, so it is used through its fields and methods
 * and is never instantiated directly.
 */
public abstract class StringConstants2 {

    /**
     * LazyKt.lazy with only an initializer uses Kotlin's synchronized mode, so concurrent first
     * reads of this field decode once and all callers get the same String. If decode throws, the
     * exception reaches the caller of getValue() instead of failing class loading, and a later
     * getValue() runs the initializer again because nothing was cached.
     */
    public static final Lazy<String> eventIdKey = LazyKt.lazy(StringConstants2::decodedText42);
    /**
     * Fields are not paired with methods in numeric order, since revenueKey uses decodedText32
     * while eventIdKey above uses decodedText42. Changing which method a field references changes
     * the string every caller of that key receives, even though the field name stays the same.
     */
    public static final Lazy<String> revenueKey = LazyKt.lazy(StringConstants2::decodedText32);
    public static final Lazy<String> countryKey = LazyKt.lazy(StringConstants2::decodedText43);
    public static final Lazy<String> networkNameKey = LazyKt.lazy(StringConstants2::decodedText33);
    public static final Lazy<String> adUnitIdKey = LazyKt.lazy(StringConstants2::decodedText62);
    public static final Lazy<String> formatKey = LazyKt.lazy(StringConstants2::decodedText65);
    public static final Lazy<String> placementKey = LazyKt.lazy(StringConstants2::decodedText31);
    public static final Lazy<String> networkPlacementKey = LazyKt.lazy(StringConstants2::decodedText59);
    /**
     * extraKey and extraValue use separate initializers (decodedText56 and decodedText22), so each
     * is decoded and cached independently, and reading one never forces the other.
     */
    public static final Lazy<String> extraKey = LazyKt.lazy(StringConstants2::decodedText56);
    public static final Lazy<String> extraValue = LazyKt.lazy(StringConstants2::decodedText22);
    /**
     * From here on the fields are raw Lazy rather than Lazy<String>, so getValue() is typed as
     * Object and callers must cast it. The cast to String cannot fail, because every referenced
     * method is declared to return String.
     */
    public static final Lazy decodedLazy11 = LazyKt.lazy(StringConstants2::decodedText58);
    public static final Lazy decodedLazy12 = LazyKt.lazy(StringConstants2::decodedText04);
    public static final Lazy decodedLazy13 = LazyKt.lazy(StringConstants2::decodedText35);
    public static final Lazy decodedLazy14 = LazyKt.lazy(StringConstants2::decodedText20);
    public static final Lazy decodedLazy15 = LazyKt.lazy(StringConstants2::decodedText64);
    public static final Lazy decodedLazy16 = LazyKt.lazy(StringConstants2::decodedText60);

    // Created but never stored.
    static {
        LazyKt.lazy(StringConstants2::decodedText66);
    }

    /**
     * Field declarations and static blocks run in textual order during class initialization.
     * Because creating a Lazy does not run its initializer, reordering these declarations does not
     * change when any string is decoded.
     */
    public static final Lazy decodedLazy18 = LazyKt.lazy(StringConstants2::decodedText27);
    public static final Lazy decodedLazy19 = LazyKt.lazy(StringConstants2::decodedText61);
    public static final Lazy decodedLazy20 = LazyKt.lazy(StringConstants2::decodedText05);
    public static final Lazy decodedLazy21 = LazyKt.lazy(StringConstants2::decodedText03);
    public static final Lazy decodedLazy22 = LazyKt.lazy(StringConstants2::decodedText12);
    public static final Lazy decodedLazy23 = LazyKt.lazy(StringConstants2::decodedText13);
    public static final Lazy decodedLazy24 = LazyKt.lazy(StringConstants2::decodedText50);
    public static final Lazy decodedLazy25 = LazyKt.lazy(StringConstants2::decodedText45);
    public static final Lazy decodedLazy26 = LazyKt.lazy(StringConstants2::decodedText44);
    public static final Lazy decodedLazy27 = LazyKt.lazy(StringConstants2::decodedText24);
    public static final Lazy decodedLazy28 = LazyKt.lazy(StringConstants2::decodedText15);
    public static final Lazy decodedLazy29 = LazyKt.lazy(StringConstants2::decodedText16);
    public static final Lazy decodedLazy30 = LazyKt.lazy(StringConstants2::decodedText36);
    public static final Lazy decodedLazy31 = LazyKt.lazy(StringConstants2::decodedText21);
    public static final Lazy decodedLazy32 = LazyKt.lazy(StringConstants2::decodedText57);
    public static final Lazy decodedLazy33 = LazyKt.lazy(StringConstants2::decodedText18);
    public static final Lazy decodedLazy34 = LazyKt.lazy(StringConstants2::decodedText10);
    public static final Lazy decodedLazy35 = LazyKt.lazy(StringConstants2::decodedText17);
    public static final Lazy decodedLazy36 = LazyKt.lazy(StringConstants2::decodedText02);
    public static final Lazy decodedLazy37 = LazyKt.lazy(StringConstants2::decodedText01);
    public static final Lazy decodedLazy38 = LazyKt.lazy(StringConstants2::decodedText41);
    public static final Lazy decodedLazy39 = LazyKt.lazy(StringConstants2::decodedText54);
    public static final Lazy decodedLazy40 = LazyKt.lazy(StringConstants2::decodedText55);
    public static final Lazy decodedLazy41 = LazyKt.lazy(StringConstants2::decodedText53);
    public static final Lazy decodedLazy42 = LazyKt.lazy(StringConstants2::decodedText52);
    public static final Lazy decodedLazy43 = LazyKt.lazy(StringConstants2::decodedText37);
    public static final Lazy decodedLazy44 = LazyKt.lazy(StringConstants2::decodedText38);
    public static final Lazy decodedLazy45 = LazyKt.lazy(StringConstants2::decodedText49);
    public static final Lazy decodedLazy46 = LazyKt.lazy(StringConstants2::decodedText14);
    public static final Lazy decodedLazy47 = LazyKt.lazy(StringConstants2::decodedText34);
    /**
     * decodedLazy48 is the last field declared before the second static block and uses
     * decodedText51. As with every other field, its value is decoded only on its first getValue()
     * call.
     */
    public static final Lazy decodedLazy48 = LazyKt.lazy(StringConstants2::decodedText51);

    // Created but never stored.
    static {
        LazyKt.lazy(StringConstants2::decodedText47);
        LazyKt.lazy(StringConstants2::decodedText63);
    }

    /**
     * Field numbers continue after the static block, but as with the fields above they do not
     * match the decodedText number they reference. For example, decodedLazy51 uses decodedText48,
     * so look up the method reference in the declaration rather than relying on the name.
     */
    public static final Lazy decodedLazy51 = LazyKt.lazy(StringConstants2::decodedText48);
    public static final Lazy decodedLazy52 = LazyKt.lazy(StringConstants2::decodedText19);
    public static final Lazy decodedLazy53 = LazyKt.lazy(StringConstants2::decodedText39);
    public static final Lazy decodedLazy54 = LazyKt.lazy(StringConstants2::decodedText09);
    public static final Lazy decodedLazy55 = LazyKt.lazy(StringConstants2::decodedText06);
    public static final Lazy decodedLazy56 = LazyKt.lazy(StringConstants2::decodedText46);
    public static final Lazy decodedLazy57 = LazyKt.lazy(StringConstants2::decodedText40);
    public static final Lazy decodedLazy58 = LazyKt.lazy(StringConstants2::decodedText23);
    public static final Lazy decodedLazy59 = LazyKt.lazy(StringConstants2::decodedText11);
    public static final Lazy decodedLazy60 = LazyKt.lazy(StringConstants2::decodedText26);
    public static final Lazy decodedLazy61 = LazyKt.lazy(StringConstants2::decodedText07);
    public static final Lazy decodedLazy62 = LazyKt.lazy(StringConstants2::decodedText08);
    public static final Lazy decodedLazy63 = LazyKt.lazy(StringConstants2::decodedText29);
    public static final Lazy decodedLazy64 = LazyKt.lazy(StringConstants2::decodedText28);
    public static final Lazy decodedLazy65 = LazyKt.lazy(StringConstants2::decodedText30);
    public static final Lazy decodedLazy66 = LazyKt.lazy(StringConstants2::decodedText25);

    /**
     * Each decodedTextNN method is stateless and calls StringDecoder.decode again on every
     * invocation. Calling one of these methods directly skips the cache held by the matching Lazy
     * field and repeats the decoding work.
     */
    public static final String decodedText01() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText02() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText03() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText04() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText05() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText06() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText07() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText08() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText09() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText10() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText11() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText12() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText13() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText14() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText15() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText16() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText17() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText18() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText19() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText20() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText21() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText22() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText23() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText24() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText25() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText26() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText27() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText28() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText29() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText30() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText31() {
        return StringDecoder.decode("", "");
    }

    /**
     * Backs revenueKey. Its result is computed once through that field, but direct calls to this
     * public method decode again each time.
     */
    public static final String decodedText32() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText33() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText34() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText35() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText36() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText37() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText38() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText39() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText40() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText41() {
        return StringDecoder.decode("", "");
    }

    /**
     * Backs eventIdKey. Any exception thrown by decode here first appears at the first
     * eventIdKey.getValue() call, not while the class loads.
     */
    public static final String decodedText42() {
        return StringDecoder.decode("", "");
    }

    /**
     * Backs countryKey. The order in which these methods are declared has no effect, because each
     * one is reached only through the method reference that names it.
     */
    public static final String decodedText43() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText44() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText45() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText46() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText47() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText48() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText49() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText50() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText51() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText52() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText53() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText54() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText55() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText56() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText57() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText58() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText59() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText60() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText61() {
        return StringDecoder.decode("", "");
    }

    /**
     * Backs adUnitIdKey. Editing the arguments passed to decode changes the value that field
     * caches, starting from the next process, since a value cached in a running process is never
     * recomputed.
     */
    public static final String decodedText62() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText63() {
        return StringDecoder.decode("", "");
    }

    public static final String decodedText64() {
        return StringDecoder.decode("", "");
    }

    /**
     * Backs formatKey, which is one of the ten fields typed as Lazy<String>, so its callers read a
     * String without casting.
     */
    public static final String decodedText65() {
        return StringDecoder.decode("", "");
    }

    /**
     * decodedText66 follows the same pattern as every other method here: it makes a single decode
     * call with its own argument pair and returns that result without any further processing.
     */
    public static final String decodedText66() {
        return StringDecoder.decode("", "");
    }
}
