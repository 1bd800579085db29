/*
 * Turns a downloaded XML configuration into an ordered sequence of ad network names for AdsAI,
 * filtered by the device's country code. parseAndFillData picks one "a/med" node, reads its
 * settings and child entries into AdInfo and WaterFallFilter lists, then calls parseWaterfall.
 * parseWaterfall expands those entries into downloadedSequence, either by counts ("mix") or by
 * explicit slot numbers. AdsAI reads the sequence through getDownloadedSequence, which first
 * removes networks past their max limit, and checks each fall entry with isFallFilltered. Usage
 * counts are raised by AdsAI's adLoaded callback through increaseUsedRefrenceCount.
 */
package com.garlevel.adssdk.adsai;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.Attribute;
import com.garlevel.adssdk.XmlUtil;
import com.garlevel.adssdk.apponadaptor.AppOnFullScreenAbstractAd;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WaterfallGenerator {
	
	AdsAI adsAI;
	
	/**
	 * Points to the most recently constructed generator; the constructor overwrites it.
	 */
	public static WaterfallGenerator instance;
	
	private boolean isDataDownloaded = false;
	private int generationType = TRAFFIC_MIX;
	private String localeInformation;
	
	Vector<AdInfo> adInfo = new Vector<WaterfallGenerator.AdInfo>();
	Vector<String> downloadedSequence = new Vector<String>();

	/**
	 * Maps a slot index to the entry that fills it; parseWaterfall reads the slots back in index
	 * order to build the sequence.
	 */
	private Hashtable<Integer, AdInfo> tempHashtable = new Hashtable<Integer, WaterfallGenerator.AdInfo>(); 
	
	public static final int TRAFFIC_MIX = 0;
	public static final int TRAFFIC_SEQUENCE_BASED = 1;
	
	private Vector<WaterFallFilter> waterFallFilters = new Vector<WaterFallFilter>();
	
	public WaterfallGenerator(AdsAI adsAI) {
		this.adsAI = adsAI;
		this.instance = this;
		
		// The country code of the default locale is the value that geo lists are matched against;
		// an empty code or any exception gives "default".
		try {
			String countryCode = Locale.getDefault().getCountry();
			if(countryCode == null || countryCode.trim().length() == 0) {
				localeInformation = "default";
			} else {
				localeInformation = countryCode;
			}
		} catch(Exception e) {
			localeInformation = "default";
		}
	}
	
	/**
	 * Any exception, including a missing required attribute or a non-numeric value, is swallowed.
	 * New entries are built in local lists and swapped in only after every child parses, so a
	 * failed update keeps the previous configuration.
	 */
	public void parseAndFillData(Node node) {
		
		try {
			if(!XmlUtil.isExist(node, "a/med")) { // still sequnces not came and data sequnce not found
				return;
			}
			Node[] nodes = XmlUtil.selectNodes(node, "a/med");
			
			Node currentNode  = null;
			// With several nodes, the choice is: geo equal to the local country, then geo "all",
			// then the first node.
			if(nodes.length ==  1) { // only one node
				currentNode = nodes[0];
			} else {
				currentNode = getNodeByAttributes(nodes, getLocalGeoShortcode(), "geo");
				if(currentNode == null) {
					currentNode = getNodeByAttributes(nodes, "all", "geo");
				}
				if(currentNode == null) {
					currentNode = nodes[0];
				}
			}
			
			if(currentNode != null) {
				
				// The type attribute is read without a presence check, so a missing one throws and
				// aborts the update. Any value other than "mix" selects sequence-based ordering.
				String generationType = getAttributeValue(currentNode, "type");
				if(generationType.equalsIgnoreCase("mix")) {
					this.generationType = TRAFFIC_MIX;
				} else {
					this.generationType = TRAFFIC_SEQUENCE_BASED;
				}
				if(isAttributePresent(currentNode, "delay")) {
					// The delay is given in seconds; for example, delay="5" sets
					// MIDDLE_AD_TIME_DELAY to 5000.
					int delay  = Integer.parseInt(getAttributeValue(currentNode, "delay"));
					AdsConstants.MIDDLE_AD_TIME_DELAY = delay * 1000;
				}
				
				Vector<AdsAI.AdNetwork> allAdNetowrks = AdsAI.getAllAdNetowrks();
				
				for(int i = 0; i < allAdNetowrks.size(); i++) {
					// A per-network retry attribute is the adapter name plus "_r", for example
					// "ad_r".
					String retryCountAttr = allAdNetowrks.get(i).getAdNetwork().getName() + "_r";
					if(isAttributePresent(currentNode, retryCountAttr)) {
						int count  = Integer.parseInt(getAttributeValue(currentNode, retryCountAttr));
						allAdNetowrks.get(i).getAdNetwork().setRetryCount(count);
					}
				}
					
				
				NodeList childNodes = currentNode.getChildNodes();
				int count = childNodes.getLength();
				Vector<AdInfo> adInfoLocal = new Vector<WaterfallGenerator.AdInfo>();
				Vector<WaterFallFilter> waterFallFiltersLocal = new Vector<WaterFallFilter>();
				for(int i = 0; i < count; i++) {
					Node n = childNodes.item(i);
					String tagName = n.getNodeName();
					if("#text".equalsIgnoreCase(tagName)) {
						continue;
					} else if("fallfilter".equalsIgnoreCase(tagName)) {
						String name = getAttributeValue(n, "name");
						// gfilter is read without a presence check here, so a fallfilter that
						// lacks it throws and aborts the whole update. "except" selects the except
						// rule and any other value selects the only rule.
						int geosType =  getAttributeValue(n, "gfilter").equalsIgnoreCase("except") ? WaterFallFilter.GEOS_TYPE_EXCEPT : WaterFallFilter.GEOS_TYPE_ONLY;
						
						String[] geos = null;
						if(isAttributePresent(n, "geos")) {
							String geosArrString = getAttributeValue(n, "geos");
							geos = geosArrString.trim().split(",");
						}
						
						WaterFallFilter waterFallFilter = new WaterFallFilter();
						waterFallFilter.setAdNetowrk(name);
						waterFallFilter.setGeosType(geosType);
						waterFallFilter.setGeos(geos);
						waterFallFiltersLocal.add(waterFallFilter);
						
						continue;
					}
					
					// Every non-filter child is an ad entry named by its tag, and its count
					// attribute is required.
					int counts = Integer.parseInt(getAttributeValue(n, "count"));
					
					int maxCount = -1;
					if(isAttributePresent(n, "max")) {
						maxCount = Integer.parseInt(getAttributeValue(n, "max"));
					}
					
					int[] seq = null;
					if(isAttributePresent(n, "seq")) {
						String seqString = getAttributeValue(n, "seq");
						String[] seqArr =  seqString.split(",");
						seq = new int[seqArr.length];
						for(int j = 0; j < seqArr.length; j++) {
							seq[j] = Integer.parseInt(seqArr[j]);
						}
					}
					
					// Left at -1 when gfilter is absent. With geos present, parseWaterfall then
					// matches neither rule and skips the entry.
					int geosType = -1;
					if(isAttributePresent(n, "gfilter")) {
						geosType =  getAttributeValue(n, "gfilter").equalsIgnoreCase("except") ? AdInfo.GEOS_TYPE_EXCEPT : AdInfo.GEOS_TYPE_ONLY;
					}
					
					String[] geos = null;
					if(isAttributePresent(n, "geos")) {
						String geosArrString = getAttributeValue(n, "geos");
						geos = geosArrString.trim().split(",");
					}
						
					// Without a fall attribute, the entry falls back to the default network "ad".
					String[] fall = new String[]{"ad"};
					if(isAttributePresent(n, "fall")) {
						String seqString = getAttributeValue(n, "fall");
						fall =  seqString.split(",");
					}
					int retryCount = -1;
					if(isAttributePresent(n, "r")) {
						retryCount = Integer.parseInt(getAttributeValue(n, "r"));
					}
					AdInfo adInfoObject = new AdInfo(tagName, counts, seq, maxCount, geosType, geos, fall);
					if(retryCount != -1) {
						adInfoObject.setRetryCount(retryCount);
					}
					adInfoLocal.add(adInfoObject);
				}
				
				waterFallFilters.removeAllElements();
				waterFallFilters.addAll(waterFallFiltersLocal);
				adInfo.removeAllElements();
				for(int i = 0; i < adInfoLocal.size(); i++) {
					adInfo.add(adInfoLocal.get(i));
				}
				parseWaterfall();
				
				// Clearing AdsAI's working copy makes its next refill take the new sequence from
				// the start.
				adsAI.getCurrentSequence().removeAllElements();
				AppOnAds.instance.reloadMopubAd("at first time after downloadin info");
			}
		
		} catch (Exception e) {
			// still data not found.
		}
		
	}
	
	
	public String getAttributeValue(Node node, String attributeName) {
		ArrayList<Attribute> attributes = XmlUtil.getAttributes(node);
		for (int i = 0; i < attributes.size(); i++) {
			if (attributes.get(i).getName().equalsIgnoreCase(attributeName)) {
				return attributes.get(i).getValue();
			}
		}
		return null;
	}
	
	public boolean isAttributePresent(Node node, String attributeName) {
		ArrayList<Attribute> attributes = XmlUtil.getAttributes(node);
		for (int i = 0; i < attributes.size(); i++) {
			if (attributes.get(i).getName().equalsIgnoreCase(attributeName)) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Returns the first node whose named attribute equals the value, compared case-insensitively;
	 * null means no node matched.
	 */
	public Node getNodeByAttributes(Node[] nodes, String attrib, String attributeName) {
		for(int j = 0; j < nodes.length; j++) {
			ArrayList<Attribute> attributes = XmlUtil.getAttributes(nodes[j]);
			for (int i = 0; i < attributes.size(); i++) {
				if (attributes.get(i).getName().equalsIgnoreCase(attributeName)) {
					if(attributes.get(i).getValue().equalsIgnoreCase(attrib)){
						return nodes[j];
					}
				}
			}
		}
		return null;
	}
	
	public boolean isDataDownloaded() {
		return isDataDownloaded;
	}
	
	public AdInfo findAdInfo(String string) {

		for(int i = 0; i < adInfo.size(); i++) {
			if(adInfo.get(i).getName().trim().equalsIgnoreCase(string.trim())) {
				return adInfo.get(i);
			}
		}
		return null;
	}
	
	public int getDownloadedSequenceSize() {
		return downloadedSequence.size();
	}
	
	/**
	 * Has a side effect: calling it removes limited entries from downloadedSequence before
	 * returning the live vector.
	 */
	public Vector<String> getDownloadedSequence() {
		filterAdsByLimit();
		return downloadedSequence;
	}
	
	/**
	 * Applies an entry's retry count only when its r attribute was set; otherwise the adapter
	 * keeps its own value.
	 */
	public void setRetryInfo(AppOnFullScreenAbstractAd ad) {
		AdInfo adInfo = findAdInfo(ad.getName());
		if(adInfo != null && adInfo.getRetryCount() != -1) {
			ad.setRetryCount(adInfo.getRetryCount());
		}
	}
	
	class AdInfo  {

		String name;
		int counts;
		int[] sequence;
		int maxLimit = -1;
		
		private static final int GEOS_TYPE_ONLY = 0;
		private static final int GEOS_TYPE_EXCEPT = 1;
		private int geosType = GEOS_TYPE_ONLY;
		String[] geos = null;
		String[] waterfall;
		private int usedRefrencesCount;
		private int retryCount = -1;
		
		public AdInfo(String name, int counts, int[] seq, int maxCount,  int geosType, String[] geos, String[] waterfall) {
			this.name = name;
			this.counts = counts;
			this.sequence = seq;
			this.maxLimit = maxCount;
			this.geosType = geosType;
			this.geos = geos;
			this.waterfall = waterfall;
		}
		
		
		@Override
		public String toString() {
			
			String string = name + " count: " + counts + " max: " + maxLimit + " geoType: " + geosType + " Geo: " + getReadableInfo(geos) + " fall: " + getReadableInfo(waterfall);
			return string;
		}
		
		private String getReadableInfo(String[] arr) {
			String geoInfo = "";
			if(arr != null)
			for(int k = 0; k < arr.length; k++) {
				geoInfo += arr[k];
			}
			if(geoInfo.length() == 0) {
				geoInfo = null;
			}
			return geoInfo;
		}
		
		
		public void setRetryCount(int count) {
			retryCount = count;
		}
		
		public int getRetryCount() {
			return retryCount;
		}

		public String[] getWaterfall() {
			return waterfall;
		}

		public int getUsedRefrencesCount() {
			return usedRefrencesCount;
		}

		public void setUsedRefrencesCount(int usedRefrencesCount) {
			this.usedRefrencesCount = usedRefrencesCount;
		}
		

		public String getName() {
			return name;
		}
		public int getCounts() {
			return counts;
		}
		public int[] getSequence() {
			return sequence;
		}
		public int getMaxLimit() {
			return maxLimit;
		}
		public int getGeosType() {
			return geosType;
		}
		public String[] getGeos() {
			return geos;
		}

		
	}
	
	/**
	 * Removes every occurrence of a name whose used count reached its max. The i-- re-checks the
	 * index that the following element shifted into; for example, max 2 and used 2 removes both
	 * "x" entries from [x, x, y].
	 */
	public void filterAdsByLimit() {
		for(int i= 0; i < downloadedSequence.size(); i++) {
			String name = downloadedSequence.get(i);
			AdInfo adInfo = findAdInfo(name);
			if(adInfo == null) {
				continue;
			}
			if(adInfo.getMaxLimit() == -1) {
				continue;
			}
			
			if(adInfo.getUsedRefrencesCount() >= adInfo.getMaxLimit() ) {
				downloadedSequence.remove(i);
				i--;
			}
		}
	}
	
	public void increaseUsedRefrenceCount(String name) {
		AdInfo adInfo = findAdInfo(name);
		if(adInfo == null) {
			return;
		}
		if(adInfo.getMaxLimit() == -1) {
			return;
		}
		adInfo.setUsedRefrencesCount(adInfo.getUsedRefrencesCount() + 1);
	}
	
	
	/**
	 * Rebuilds downloadedSequence from the current entries and then marks the data as downloaded,
	 * which is the flag AdsAI waits for before using the sequence.
	 */
	public void parseWaterfall() {
		
		tempHashtable.clear();
		downloadedSequence.removeAllElements();
		int  counterSeq = 0;
		int  maxNumber = 0;
		// Mix mode gives each entry `counts` consecutive slots in entry order. For example, A with
		// count 2 and B with count 1 fill slots 0 and 1 with A and slot 2 with B.
		if(generationType == TRAFFIC_MIX) {
			for(AdInfo adInfo : adInfo) {
				if(adInfo.getCounts() <= 0) {
					continue;
				}
				// An entry is included when it has no geos, when the rule is only and the local
				// code is listed, or when the rule is except and the local code is not listed.
				if(adInfo.getGeos() == null || adInfo.getGeos() != null && ((adInfo.getGeosType() == AdInfo.GEOS_TYPE_ONLY && isItemInArray(adInfo.getGeos(), getLocalGeoShortcode())) || (adInfo.getGeosType() == AdInfo.GEOS_TYPE_EXCEPT && !isItemInArray(adInfo.getGeos(), getLocalGeoShortcode())))) {
					for(int i = 0; i < adInfo.getCounts(); i++) {
						tempHashtable.put(counterSeq++, adInfo);
						maxNumber = counterSeq;
					}
				}
			}
		} else {
			// Sequence mode places each entry at the slot numbers in its seq attribute. For
			// example, A with seq "0,2" and B with seq "1,2" gives A, B, A, because slot 2 was
			// already taken.
			for(AdInfo adInfo : adInfo) {
				
				if(adInfo.getSequence() == null ||  adInfo.getSequence().length <= 0) {
					continue;
				}
				
				if(adInfo.getGeos() == null || adInfo.getGeos() != null && ((adInfo.getGeosType() == AdInfo.GEOS_TYPE_ONLY && isItemInArray(adInfo.getGeos(), getLocalGeoShortcode())) || (adInfo.getGeosType() == AdInfo.GEOS_TYPE_EXCEPT && !isItemInArray(adInfo.getGeos(), getLocalGeoShortcode())))) {
					for(int i = 0; i < adInfo.getSequence().length; i++) {
						// When two entries claim a slot, the first entry in document order keeps
						// it.
						if(tempHashtable.get(adInfo.getSequence()[i]) != null) {
							continue;
						}
						tempHashtable.put(adInfo.getSequence()[i], adInfo);
						maxNumber =   Math.max(maxNumber, adInfo.getSequence()[i]);
					}
				}
			}
		}
		
		// The loop runs to maxNumber inclusive, and empty slots are skipped. In mix mode maxNumber
		// is one past the last used slot, so its extra index is always empty.
		for(int j = 0; j <= maxNumber; j++) {
			//parse sequnce
			if(tempHashtable.get(j) != null) {
				
					// Java binds && before ||, so a name is added when it is registered with no
					// limit, or when its used count is below its max.
					if(adsAI.isAdRegister(tempHashtable.get(j).getName()) && tempHashtable.get(j).getMaxLimit() == -1
							|| tempHashtable.get(j).getUsedRefrencesCount() < tempHashtable.get(j).getMaxLimit()) {
						downloadedSequence.add(tempHashtable.get(j).getName());
						tempHashtable.get(j).setUsedRefrencesCount(tempHashtable.get(j).getUsedRefrencesCount()+1);
					}
					tempHashtable.get(j).setUsedRefrencesCount(0);
			}
		}
		
		for(int j = 0; j< downloadedSequence.size(); j++) {
		}
		
		isDataDownloaded = true;
		
	}
	
	
	
	/**
	 * Matching is trimmed and case-insensitive, so " us" matches "US".
	 */
	private boolean isItemInArray(String[] arr, String string) {
		for(int i = 0; i < arr.length; i++) {
			if(arr[i].trim().equalsIgnoreCase(string.trim())) {
				return true;
			}
		}
		return false;
	}

	public String getLocalGeoShortcode() {
		
		return localeInformation;
	}
	
	
	/**
	 * Describes a country rule for a network that is named in fall lists; isFallFilltered applies
	 * it.
	 */
	private class WaterFallFilter {
		private static final int GEOS_TYPE_ONLY = 0;
		private static final int GEOS_TYPE_EXCEPT = 1;
		String adNetowrk;
		private int geosType = GEOS_TYPE_ONLY;
		String[] geos = null;
		public String getAdNetowrk() {
			return adNetowrk;
		}
		public void setAdNetowrk(String adNetowrk) {
			this.adNetowrk = adNetowrk;
		}
		public int getGeosType() {
			return geosType;
		}
		public void setGeosType(int geosType) {
			this.geosType = geosType;
		}
		public String[] getGeos() {
			return geos;
		}
		public void setGeos(String[] geos) {
			this.geos = geos;
		}
	}

	/**
	 * A filter with no geos never excludes its network. With several filters for one name, any one
	 * that matches excludes it.
	 */
	public boolean isFallFilltered(String name) {
		
		for(int i = 0; i < waterFallFilters.size(); i++) {
			if(waterFallFilters.get(i).getAdNetowrk().trim().equalsIgnoreCase(name.trim())) {
				WaterFallFilter type = waterFallFilters.get(i);
				// Excludes the network when the rule is only and the local country is not listed,
				// or when the rule is except and the local country is listed.
				if(type.getGeos() != null && ((type.getGeosType() == WaterFallFilter.GEOS_TYPE_ONLY && !isItemInArray(type.getGeos(), getLocalGeoShortcode())) || (type.getGeosType() == WaterFallFilter.GEOS_TYPE_EXCEPT && isItemInArray(type.getGeos(), getLocalGeoShortcode())))) {
					return true;
				}
			}
		}
		return false;
	}
}
