/*
 * Empty final class in the job package, with no fields or methods.
 */
package com.norvenex.job;

public final class DownloadUserJob$1$$ExternalSyntheticBackport0 {
}
