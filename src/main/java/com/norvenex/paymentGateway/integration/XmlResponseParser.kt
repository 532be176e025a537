/*
 * Flattens an XML string into a map from element name to text by pull-parsing it and pairing each
 * start tag with the first text event that follows it. Tags and attributes are not nested in the
 * map, so a later element with the same name overwrites an earlier one.
 */
package com.norvenex.paymentGateway.integration

import java.io.StringReader

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

object XmlResponseParser {
    fun parse(xmlString: String?): Map<String, String> {
        val resultMap = mutableMapOf<String, String>()
        // Input with leading whitespace, such as " <a/>", does not start with "<" and yields an
        // empty map without parsing.
        if (xmlString == null || !xmlString.startsWith("<")) return resultMap

        try {
            val factory = XmlPullParserFactory.newInstance()
            factory.isNamespaceAware = true
            val parser = factory.newPullParser()
            parser.setInput(StringReader(xmlString))

            var eventType = parser.eventType
            var currentTag: String? = null

            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    // Text is recorded under the most recent start tag, but only once: the tag is
                    // cleared after the first text event so that text after a closing tag is not
                    // stored. For example, "<r><id>7</id><id>8</id></r>" gives {id=8}.
                    XmlPullParser.START_TAG -> currentTag = parser.name
                    XmlPullParser.TEXT -> {
                        if (currentTag != null) {
                            resultMap[currentTag] = parser.text
                            currentTag = null
                        }
                    }
                }
                eventType = parser.next()
            }
        } catch (e: Exception) {
            // A parse error stops the loop but still returns the entries collected up to that
            // point.
            e.printStackTrace()
        }
        return resultMap
    }
}
