package com.garlevel.adssdk;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helpers that walk a DOM tree by slash-separated element names. This is not full XPath.
 */
public class XmlUtil {

	public final static String TEXT_NODE_NAME="#text";


	/**
	 * Returns the text of the node found at the given path.
	 * @throws Exception if the node cannot be read
	 */
	public  static String getNodeText(Node parentNode, String xpath) throws Exception {
		// Every failure, including a null node, is rethrown as a plain Exception that names the
		// path. The original cause is dropped.
		try {
			Node node= selectSingleNode(parentNode, xpath);
			return getNodeText(node);
		} catch (Exception e) {
			throw new Exception("Error while parsing server responce. Node \""+xpath+"\" not found");
		}
	}

	/**
	 * Checks if xpath is valid or not
	 * @param parentNode
	 * @param xpath
	 * @return
	 */
	public static boolean isExist(Node parentNode, String xpath) {
		try {
			Node node= selectSingleNode(parentNode, xpath);
			// Returns false both when nothing matches and when the lookup throws.
			return node!=null? true:false;
		}catch (Exception e) {
			return false;
		}
	}
	/**
	 * select all attributes of this node
	 * @param node
	 * @return attributes associated with this node
	 */
	public static ArrayList<Attribute> getAttributes(Node node) {
		ArrayList<Attribute> attributes= new ArrayList<Attribute>();
		// A node without an attribute map, or a null node from an unmatched path, makes this
		// throw.
		NamedNodeMap attributeMap= node.getAttributes();
		int lenth=	attributeMap.getLength();
		for (int counter = 0; counter < lenth; counter++) {
			Node attrune= attributeMap.item(counter);
			attributes.add(new Attribute(attrune.getNodeName(), attrune.getNodeValue()));
		}
		return attributes;
	}
	/**
	 * select all attributes of the node found at the given path
	 * @param xpath
	 * @return attributes associated with this node
	 */
	public static ArrayList<Attribute> getAttributes(Node parentNode, String xpath) {
		Node singlenode= selectSingleNode(parentNode, xpath);
		return getAttributes(singlenode);
	}

	/**
	 * select list of nodes
	 * @param xpath
	 * @return
	 */
	public  static Node[] selectNodes(Node parentNode, String xpath) {
		// check  if xpath is starting with '/' and ending with '/'
		if(xpath.startsWith("/")){
			// Strips one leading and one trailing slash, so "/a/b/" becomes "a/b".
			xpath= xpath.substring(1);
		}if(xpath.endsWith("/")){
			xpath= xpath.substring(0, xpath.length()-1);
		}


		// Each segment matches direct children only, by full node name including any prefix,
		// ignoring case. An empty path matches nothing.
		String nodeNames[]= xpath.split("/");

		ArrayList<Node> travelerList=  new ArrayList<Node>();
		travelerList.add(parentNode);
		ArrayList<Node> internaList=  new ArrayList<Node>();
		// get all nodes from parent root node
		for (int nodeNameCounter = 0; nodeNameCounter < nodeNames.length; nodeNameCounter++) {
			// for each node in current tree traveler list
			Iterator<Node> iterator= travelerList.iterator();
			while (iterator.hasNext()) {
				// find requred nodes
				Node node = (Node) iterator.next();
				NodeList childNodes=node.getChildNodes();
				int lenth= childNodes.getLength();
				for (int counter = 0; counter < lenth; counter++) {
					Node returnValue= childNodes.item(counter);
					String nodeName=returnValue.getNodeName();
					if(returnValue.getNodeName().equalsIgnoreCase(nodeNames[nodeNameCounter])){
						internaList.add(returnValue);
					}
				}

			}
			// The lists are swapped for each level. Once a level matches nothing, every deeper
			// level stays empty.
			travelerList.removeAll(travelerList);// remove old entries
			travelerList.addAll(internaList);// add newly added
			internaList.removeAll(internaList);// remove old entries

		}

		// Results are grouped by parent, in document order within each parent.
		Node returnvalue[]= new Node[travelerList.size()];
		for (int counter = 0; counter < returnvalue.length; counter++) {
			returnvalue[counter]= travelerList.get(counter);
		}
		return returnvalue;
	}




	/**
	 * Concatenates the values of the node's direct text children.
	 * @param node
	 * @return text of the node
	 */
	public static String getNodeText(Node node) {
		NodeList nodeList= node.getChildNodes();
		int lenth=nodeList.getLength();
		StringBuffer stringBuffer= new StringBuffer();
		for (int i = 0; i < lenth; i++) {
			Node childNode=nodeList.item(i);
			// Only direct "#text" children are joined. CDATA sections and text inside child
			// elements are skipped.
			if(childNode.getNodeName().equals(TEXT_NODE_NAME)){
				stringBuffer.append(childNode.getNodeValue());
			}
		}
		return stringBuffer.toString();
	}

	/**
	 * select node
	 * @param xpath
	 * @return first matching node, or null if none
	 */
	public  static Node selectSingleNode(Node parentNode, String xpath) {
		Node[] nodes = selectNodes(parentNode, xpath);
		if (nodes == null || nodes.length <= 0) {
			return null;
		}
		return nodes[0];
	}

	/**
	 * create Document Object Model {@link Document} object for given xml text 
	 * @param xml
	 * @return
	 * @throws Exception
	 */
	public static Document getXmlDocument(byte [] xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// refuse DOCTYPE declarations and external entities in server data
		try {
			// Each feature is set in its own try block, so a parser that rejects one still gets
			// the others.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
		factory.setExpandEntityReferences(false);
		DocumentBuilder documentBuilder = factory.newDocumentBuilder();
		// Parse the XML data.
		ByteArrayInputStream inputStream= new ByteArrayInputStream( xml);
		// Parse errors pass straight to the caller.
		Document document = documentBuilder.parse(inputStream);
		return document;
	}

	/**
	 * get soap:body node form responds xml
	 * @param soapResponds
	 * @throws Exception if body node not found
	 * @return
	 */
	public static Node getSoapBodyNode(byte [] soapResponds) throws Exception{
		try {
			Document document = XmlUtil.getXmlDocument(soapResponds );
			// The factory is not namespace-aware, so this matches the literal "soap:" prefix. A
			// response with any other prefix returns null, and any failure becomes a generic
			// exception.
			Node bodyNode = XmlUtil.selectSingleNode(document, "soap:Envelope/soap:Body");
			return bodyNode;
		} catch (Exception e) {
			throw new Exception("Invalid responce from server.");
		}
	}
}
