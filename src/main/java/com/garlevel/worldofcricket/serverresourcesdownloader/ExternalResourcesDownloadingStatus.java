/*
 * Callbacks a download-and-unzip task reports through: link fetching, unzip start, progress,
 * completion and failure.
 */
package com.garlevel.worldofcricket.serverresourcesdownloader;

public interface ExternalResourcesDownloadingStatus {
	public void unzipComplete();

	public void unzipStart(int resortname);

	public void unzipFailed(String message);

	public void failedTogetLink(String message);

	public void getZipUrlLinkSuccessfully(String url);

	public void setProgressBarUpdate(int i);

	public void startTogetZipUrlLink();
}
