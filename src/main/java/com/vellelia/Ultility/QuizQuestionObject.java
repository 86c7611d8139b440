/*
 * Holds one quiz question's data: the course id it belongs to, the question text, its possible
 * answers, its correct answer and an image name. All five values are passed in through the
 * constructor, and each field also has a plain getter and setter. No value is checked or converted
 * on the way in or out, so whatever format the caller stores in possibleanswers and correctanswer
 * is exactly what it gets back.
 */
package com.vellelia.Ultility;

public class QuizQuestionObject {
	
	private int courseid;
	private String question, possibleanswers, correctanswer, image;
	
	public QuizQuestionObject(int courseid, String question, String possibleanswers, String correctanswer, String image){
		this.courseid = courseid;
		this.question = question;
		this.possibleanswers = possibleanswers;
		this.correctanswer = correctanswer;
		this.image = image;
	}
	public int getCourseid() {
		return courseid;
	}
	
	public void setCourseid(int courseid) {
		this.courseid = courseid;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getPossibleanswers() {
		return possibleanswers;
	}
	public void setPossibleanswers(String possibleanswers) {
		this.possibleanswers = possibleanswers;
	}
	public String getCorrectanswer() {
		return correctanswer;
	}
	public void setCorrectanswer(String correctanswer) {
		this.correctanswer = correctanswer;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}

}
