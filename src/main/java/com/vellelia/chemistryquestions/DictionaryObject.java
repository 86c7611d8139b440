/*
 * Holds one dictionary word and its meaning, set in the constructor and only read afterwards, with
 * no setters.
 */
package com.vellelia.chemistryquestions;

/**
 * One dictionary row: the word and its meaning.
 */
public class DictionaryObject {
	private String word;
	private String meaning;

	public DictionaryObject(String word, String meaning) {
		this.word = word;
		this.meaning = meaning;
	}

	public String getWord() {
		return word;
	}

	public String getMeaning() {
		return meaning;
	}
}
