/*
 * Turns the scale's XML reply into a WeightStreamResult, and otherwise forwards connection,
 * permission, scanner and disable calls to the concrete repository. readWeight gives the
 * repository an empty StringBuilder, and only on Success pulls the weight and status element texts
 * out of it; the status code alone then picks the outcome, while Failure and Disable map directly
 * without reading the XML.
 */
package com.valvovo.feature.weightscale.domain.usecase

import android.util.Log
import android.util.Xml
import com.valvovo.feature.weightscale.data.constants.WeightScaleConstant
import com.valvovo.feature.weightscale.data.repository.WeightScaleRepositoryImpl
import com.valvovo.feature.weightscale.data.result.weight.WeightScaleExecuteCommandResult
import com.valvovo.feature.weightscale.data.result.weight.WeightStreamResult
import java.io.StringReader
import javax.inject.Inject
import org.xmlpull.v1.XmlPullParser

class WeightScaleUsecase @Inject constructor(
    private val weightScaleRepository: WeightScaleRepositoryImpl
) {

    private val TAG = javaClass.simpleName

    suspend fun checkAndConnectToZebra() {
        weightScaleRepository.checkAndConnect()
    }


    suspend fun handlePermissionGranted() {
        weightScaleRepository.handlePermissionGranted()
    }

    suspend fun hasExternalScanner(deviceType: String): Boolean {
        return weightScaleRepository.hasExternalScanner(deviceType)
    }

    suspend fun disableWeightScale(deviceType: String) {
        weightScaleRepository.disableWeightScale(deviceType)
    }

    suspend fun readWeight(): WeightStreamResult {
        // The repository writes the raw XML response of the scale into this builder
        val rawResponse = StringBuilder()

        val result = weightScaleRepository.readWeight(rawResponse)

        // As an expression this when must cover every result subtype, so adding one to
        // WeightScaleExecuteCommandResult needs a new branch here.
        return when (result) {
            is WeightScaleExecuteCommandResult.Success -> {
                try {
                    val factory = Xml.newPullParser()
                    factory.setInput(StringReader(rawResponse.toString()))

                    // innerText holds the last TEXT event seen since the latest start tag, so an
                    // element with no text of its own, such as an empty weight tag, gives null.
                    var eventType = factory.eventType
                    var statusCode: Int? = null
                    var weightValue: String? = null
                    var innerText: String? = null

                    // Each pass handles the current event, then advances with next(); the tag name
                    // is read first because END_TAG needs it to match weight or status.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        val tagName = factory.name
                        when (eventType) {
                            XmlPullParser.START_TAG -> {
                                // Clearing here keeps text from an earlier element from being
                                // credited to the element that just opened.
                                innerText = null
                            }

                            XmlPullParser.TEXT -> {
                                innerText = factory.text
                            }

                            XmlPullParser.END_TAG -> {
                                val textToProcess = innerText

                                if (textToProcess != null) {
                                    // Surrounding whitespace is dropped, so a status of " 3 "
                                    // parses as 3, while a non-numeric status such as "ok" becomes
                                    // null and falls to the not-ready branch.
                                    val cleanText: String = textToProcess.trim().toString()

                                    // A repeated weight or status tag overwrites the earlier
                                    // value, so the last one in the reply wins; other tags are
                                    // ignored.
                                    when (tagName) {
                                        "weight" -> weightValue = cleanText
                                        "status" -> statusCode = cleanText.toIntOrNull()
                                    }
                                }
                            }
                        }
                        eventType = factory.next()
                    }

                    // Map the scale status code to a result
                    when {
                        // Both stable codes count as a reading, so a stable zero weight is
                        // returned as WeightReceived, not as an error.
                        statusCode == WeightScaleConstant.STATUS_STABLE_NON_ZERO_WEIGHT ||
                                statusCode == WeightScaleConstant.STATUS_STABLE_ZERO_WEIGHT -> {
                            // A stable status with no weight text, missing or empty, is reported
                            // as an error instead of an empty reading.
                            if (weightValue != null) {
                                WeightStreamResult.WeightReceived(weightValue)
                            } else {
                                WeightStreamResult.Error("Weight tag missing")
                            }
                        }
                        statusCode == WeightScaleConstant.STATUS_NON_STABLE_WEIGHT -> {
                            WeightStreamResult.Unstable
                        }
                        statusCode == WeightScaleConstant.STATUS_STABLE_WEIGHT_UNDER_ZERO -> {
                            WeightStreamResult.Error("Scale needs Taring (Under Zero)")
                        }
                        else -> {
                            // Also reached when status is missing or unreadable: a reply with only
                            // a weight element yields "Scale not ready (Status: null)".
                            WeightStreamResult.Error("Scale not ready (Status: $statusCode)")
                        }
                    }
                } catch (e: Exception) {
                    // Parser and conversion failures alike become an Error carrying the exception
                    // message, with a fixed fallback text when it is null.
                    Log.e(TAG, "Parsing error: ${e.message}")
                    WeightStreamResult.Error(e.message ?: "Unknown Parsing Error")
                }
            }

            is WeightScaleExecuteCommandResult.Failure -> {
                WeightStreamResult.Error("Hardware Command Failed")
            }

            is WeightScaleExecuteCommandResult.Disable -> {
                WeightStreamResult.Disable
            }
        }
    }
}
