/*
 * Records how the user answered one quiz question: the question text, the chosen and correct
 * answer indexes, a correctness flag held as an int, and optionally the text of both answers. Only
 * the ints and the question have setters. The two answer texts can be set only through the
 * six-argument constructor.
 */
package com.vellelia.Ultility;

public class UserAnswerClass {
	
	private String question, answerChoosenInString;
	/**
	 * isCorrectAnswer is an int flag rather than a boolean; the values it takes are whatever
	 * callers pass in.
	 */
	private int userAnswer, correctAnswer, isCorrectAnswer;
	private String answerInString;
	
	/**
	 * This constructor leaves answerChoosenInString and answerInString null, so their getters
	 * return null for objects built here.
	 */
	public UserAnswerClass(String _question, int _userAnswer, int _correctAnswer, int _isCorrectAnswer){
		question = _question;
		userAnswer = _userAnswer;
		correctAnswer = _correctAnswer;
		isCorrectAnswer = _isCorrectAnswer;
	}
	
	/**
	 * answerString, the chosen option's text, is read back through getAnswerChoosenInString and
	 * realAnswerInString, the correct option's text, through getAnswerInString.
	 */
	public UserAnswerClass(String _question, int _userAnswer, int _correctAnswer, int _isCorrectAnswer,String answerString, String realAnswerInString){
		question = _question;
		userAnswer = _userAnswer;
		correctAnswer = _correctAnswer;
		isCorrectAnswer = _isCorrectAnswer;
		answerChoosenInString = answerString;
		answerInString = realAnswerInString;
	}
	
	
	public String getAnswerChoosenInString() {
		return answerChoosenInString;
	}

	public String getAnswerInString() {
		return answerInString;
	}
	
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public int getUserAnswer() {
		return userAnswer;
	}
	public void setUserAnswer(int userAnswer) {
		this.userAnswer = userAnswer;
	}
	public int getCorrectAnswer() {
		return correctAnswer;
	}
	public void setCorrectAnswer(int correctAnswer) {
		this.correctAnswer = correctAnswer;
	}
	public int getIsCorrectAnswer() {
		return isCorrectAnswer;
	}
	public void setIsCorrectAnswer(int isCorrectAnswer) {
		this.isCorrectAnswer = isCorrectAnswer;
	}

}
