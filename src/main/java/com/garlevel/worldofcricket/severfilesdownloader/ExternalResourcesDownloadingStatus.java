/*
 * Callback contract that a downloader calls to report, per stadium index, URL lookup, unpack
 * start, progress, completion and failure.
 */
package com.garlevel.worldofcricket.severfilesdownloader;

public interface ExternalResourcesDownloadingStatus {
	
	void startTogetZipUrlLink(int stediumId);
	void getZipUrlLinkSuccessfully(String url, int stediumId);
	void failedTogetLink(String message, int stediumId);
	void unzipStart(int stediumId);
	void setProgressBarUpdate(int percent, int stediumrId);
	void unzipComplete(int stediumId);
	void unzipFailed(String info, int stediumId);
}
