/*
 * Implements two parser interfaces. fromBundle rebuilds a g_2 value with ba_2.b, and parse reads
 * one JSON item with JsonTransform.parseItem.
 */
package ads

import android.os.Bundle
import android.util.JsonReader
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.g_2
import json.JsonTransform
import java.util.Arrays

class BundleParser : g_2.a_2<g_2>, JsonTransform.ObjectParser<Any> {

    override fun fromBundle(bundle: Bundle): g_2 {
        return ba_2.b(bundle);
    }

    override fun parse(reader: JsonReader): Any {
        return JsonTransform.parseItem(reader);
    }

    companion object {

        @JvmStatic
        fun formatArgs(args: Array<Any?>, count: Int, format: String, method: String): String {
            // Only the first count entries of args reach the format. A count larger than args.size
            // pads with nulls; for example, count 3 over two args passes null as the third.
            return String.format(format, *Arrays.copyOf(args, count));
        }
    }
}
