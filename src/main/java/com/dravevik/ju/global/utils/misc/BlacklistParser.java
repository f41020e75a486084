/*
 * Parses blacklist rules from an XML stream into FilterSite objects. Each element named tagName
 * yields one rule, and that rule's limit, target and redirect come from the limit, target and
 * redirect elements at the same index anywhere in the document. Because of this, those three must
 * appear once per rule and in the same order. A SAX, IO or configuration failure is printed and
 * null is returned.
 */
package com.dravevik.ju.global.utils.misc;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import com.dravevik.ju.global.model.filter.FilterSite;
import com.dravevik.ju.global.utils.logging.Logger;

/**
 * 功能说明：读取指定的XML文件中的网页屏蔽规则，并将它们放在List对象中返回。
 */
public class BlacklistParser {

	private List<FilterSite> rules = new ArrayList<> ();

	/**
	 * 读取xml标签中的数据，并封装到List对象中
	 * @param inputStream  读取XML的输入流
	 * @param tagName      标签的名称
	 * @return             返回封装好的List对象，解析失败时返回null
	 */
	public synchronized List<FilterSite> parseRules(InputStream inputStream, String tagName){  
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// If the parser rejects this feature the exception is swallowed and parsing goes on
			// with the factory defaults.
			try {
				// 禁止DOCTYPE，防止外部实体注入
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// 当前解析器不支持该特性
			}
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(inputStream);//得到Document对象
			NodeList nodeList = document.getElementsByTagName(tagName);//得到节点对象列表
			 // Pairing is by position only: rule i takes the i-th limit, target and redirect
			 // elements, not children of the i-th tagName element.
			 for(int i = 0; i < nodeList.getLength(); i++){  
				 FilterSite rule = new FilterSite();
				//得到标签名
		        Node limitNode =document.getElementsByTagName("limit").item(i);  
		        Node targetNode=document.getElementsByTagName("target").item(i);  
				Node redirectNode=document.getElementsByTagName("redirect").item(i);

				//得到文本值
		        String limit = limitNode.getFirstChild().getNodeValue();  
		        String target = targetNode.getFirstChild().getNodeValue();
				String redirect = redirectNode.getFirstChild().getNodeValue();

				//封装到对象的属性上
				rule.setLimit(limit);
				rule.setTarget(target);
				rule.setRedirect(redirect);
				rules.add(rule);
				Logger.log("limit--"+limit+"----target---"+target+"---redirect--"+redirect);
			 }  
			return rules;
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} 
        return null;  
    }      
}
