/*
 * Holds one question: its text, adopted date, solution, read-more text and image name, all as
 * mutable strings.
 */
package com.vellelia.chemistryquestions;

public class QuestionObject {
	private String question;
	private String adoptedDate;
	private String solution ;
	private String readmore;
	private String image;
	
	/**
	 * The five arguments are all strings, so a call that swaps two of them still compiles. They
	 * must come in the order question, date, solution, read-more text, image.
	 */
	public QuestionObject(String mquestion, String madoptedDate, String msolution,String mreadmore, String mimage){
		question =mquestion;
		adoptedDate = madoptedDate;
		solution =msolution;
		readmore = mreadmore;
		image = mimage;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getAdoptedDate() {
		return adoptedDate;
	}
	public void setAdoptedDate(String adoptedDate) {
		this.adoptedDate = adoptedDate;
	}
	public String getSolution() {
		return solution;
	}
	public void setSolution(String solution) {
		this.solution = solution;
	}
	public String getReadmore() {
		return readmore;
	}
	public void setReadmore(String readmore) {
		this.readmore = readmore;
	}
	
	

}
