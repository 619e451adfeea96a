/*
 * Lazily created singleton that loads the key-to-text table for one language from the
 * languages.xml asset and looks strings up in it. The constructor tries the default locale's name,
 * such as en_US, and falls back to en_UK when that entry is missing or loading fails.
 */
package com.fenvodor.trappedpirat.support;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class Localization
{
	private static Localization instance;
	private HashMap translations;
	private String language;
	
	private Localization() {
		this.translations = null;
		this.language = null;
		this.translations = new HashMap();
		this.language = Locale.getDefault().toString();
		if (!this.loadLanguage(this.language)) {
			// The fallback's result is not checked; if it also fails the table stays empty and get
			// returns keys unchanged.
			this.loadLanguage("en_UK");
			this.language = "en_UK";
		}
	}
	
	public static Localization getInstance() {
		if (Localization.instance == null) {
			Localization.instance = new Localization();
		}	
		return Localization.instance;
	}
	
	/**
	 * Returns true only once a language element with a matching name is filled in; the table is
	 * cleared just before filling, so no match keeps the old table. Any read or parse error is
	 * swallowed and gives false.
	 */
	private boolean loadLanguage(final String s) {
		boolean loaded = false;
		try {
			final NodeList elementsByTagName = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(Gdx.files.internal("data/languages.xml").read()).getDocumentElement().getElementsByTagName("language");
			for (int length = elementsByTagName.getLength(), i = 0; i < length; ++i) {
				final Node item = elementsByTagName.item(i);
				if (item.getAttributes().getNamedItem("name").getTextContent().equals(s)) {
					this.translations.clear();
					final NodeList elementsByTagName2 = ((Element)item).getElementsByTagName("string");
					for (int length2 = elementsByTagName2.getLength(), j = 0; j < length2; ++j) {
						final NamedNodeMap attributes = elementsByTagName2.item(j).getAttributes();
						// Literal <br /> markers in values become newlines.
						this.translations.put(attributes.getNamedItem("key").getTextContent(), attributes.getNamedItem("value").getTextContent().replace("<br />", "\n"));
					}
					return true;
				}
			}
		}
		catch (Exception ex) {}
		return loaded;
	}
	
	/**
	 * A missing key returns the key itself as the display text.
	 */
	public final String get(final String s) {
		if (this.translations != null) {
			final String s2 = (String) this.translations.get(s);
			if (s2 != null) {
				return s2;
			}
			return s;
		}
		else {
			return s;
		}
	}
}
