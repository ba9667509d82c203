// Stand-in for KeyData from the maker's other library, which is not served here: an empty class.
package net.evtetec.sdmcore.utils.serializer.data;

public class KeyData {
}
