/*
 * Reads questions, quiz items and dictionary entries from a local SQLite database and turns the
 * rows into plain objects. getInstance hands out one shared instance. init must run before any
 * query, because it stores the application context and the database handle in static fields that
 * every query uses. Each query walks its cursor from the first row, builds one object per row and
 * closes the cursor before returning. The list methods therefore return an empty list when no rows
 * match, and the by-id methods return null.
 */
package com.vellelia.chemistryquestions;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vellelia.Ultility.QuizQuestionObject;

import java.util.ArrayList;
import java.util.List;

public class TutorialBackend extends DatabaseUltity{

	/**
	 * Static, so the context and database set by init are shared by every caller of getInstance.
	 */
	private static Context contexts ;
	private static SQLiteDatabase db;
	private static TutorialBackend instance=null;
	
	private TutorialBackend(){}
	
	/**
	 * Creates the instance on the first call and returns that same one on every later call.
	 */
	public static TutorialBackend getInstance()
	{
		if(instance == null)
		{
			instance = new TutorialBackend();
		}
		return instance;
	}
	
	public void init(Context context) {
		// The application context is kept rather than the passed one, so the stored reference does
		// not hold on to an activity.
		contexts = context.getApplicationContext();
		db = getDb(contexts);

	}
	//Get all questions
	public ArrayList<QuestionObject> allQuestions() {
	
		ArrayList<QuestionObject> questionList = new ArrayList<QuestionObject>();
		String sql = "Select * from questions";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
				// getColumnIndexOrThrow throws IllegalArgumentException if a named column is
				// absent from the result.
				String  question  = cursor.getString(cursor.getColumnIndexOrThrow("question"));
				String  adoptedDate  = cursor.getString(cursor.getColumnIndexOrThrow("adopted"));
				String  solution  = cursor.getString(cursor.getColumnIndexOrThrow("solution"));
				String  readmore  = cursor.getString(cursor.getColumnIndexOrThrow("readmore"));
				String  image  = cursor.getString(cursor.getColumnIndexOrThrow("image"));
				
				// A missing readmore gets placeholder text here only. getQuestionById passes null
				// through unchanged.
				if(readmore == null){
					readmore = "No further information has been added";
				}

				QuestionObject questionObject = new QuestionObject(question, adoptedDate, solution, readmore, image);
				questionList.add(questionObject);
				} while (cursor.moveToNext());

		}
		cursor.close();
		return questionList;
	}
	
	//Get a single question by its id
		public QuestionObject getQuestionById(int qId) {
		
			QuestionObject questionObject = null;
			// The int id is appended straight into the SQL text, and only the first matching row
			// is read.
			String sql = "select * from questions where _id = "+qId;
			Cursor cursor = db.rawQuery(sql, null);
			if (cursor.moveToFirst()) {
				
					String question = cursor.getString(cursor.getColumnIndexOrThrow("question"));
					String adoptedDate = cursor.getString(cursor.getColumnIndexOrThrow("adopted"));
					String solution = cursor.getString(cursor.getColumnIndexOrThrow("solution"));
					String readmore = cursor.getString(cursor.getColumnIndexOrThrow("readmore"));
					String image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
					
					questionObject = new QuestionObject(question, adoptedDate, solution, readmore, image);
			}
			cursor.close();
			return questionObject;
		}
		
		//Get 25 random quiz questions
		public ArrayList<QuizQuestionObject> getRandomQuizQuestions(){

			ArrayList<QuizQuestionObject> questionList = new ArrayList<QuizQuestionObject>();

			// SQLite orders the whole table randomly and keeps up to 25 rows. A table of 10 rows
			// yields all 10, and each call can give a new order.
			String sAll = "Select * from quiz ORDER BY RANDOM() LIMIT 25";
			Cursor miCursor = db.rawQuery(sAll, null);

			if (miCursor.moveToFirst()) {
				do {
					// The id is read from the first column by position, while the other fields are
					// looked up by name.
					int quizId = miCursor.getInt(0);
					String question = miCursor.getString(miCursor.getColumnIndexOrThrow("question"));
					String pAnswers = miCursor.getString(miCursor.getColumnIndexOrThrow("possibleanswers"));
					String cAnswers = miCursor.getString(miCursor.getColumnIndexOrThrow("correctanswers"));
					String image = miCursor.getString(miCursor.getColumnIndexOrThrow("image"));

					// Adding the question to the list
					questionList.add(new QuizQuestionObject(quizId, question, pAnswers, cAnswers, image));
				} while (miCursor.moveToNext());

			}
			miCursor.close();
			return questionList;
		}
		
		
		public List<String> getAllDictinaryTerms() {
			List<String> dictionary=new ArrayList<String>();
			// Only the word column is collected here; getDictionaryById returns a word with its
			// meaning for a single id.
			String sql="select * from dictionary";
			Cursor cursor=db.rawQuery(sql, null);
		if(cursor.moveToFirst()){
			do{
				String word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
				dictionary.add(word);
			}while(cursor.moveToNext());
		}
		
		cursor.close();
		return dictionary;
		}
		
		public DictionaryObject getDictionaryById(int id){
			DictionaryObject dictionaryObject = null;
			String sql="select * from dictionary where _id = "+id;
			Cursor cursor=db.rawQuery(sql, null);
		if(cursor.moveToFirst()){
		String word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
		String meaning = cursor.getString(cursor.getColumnIndexOrThrow("meaning"));
		dictionaryObject = new DictionaryObject(word, meaning);
		}
		
		cursor.close();
		return dictionaryObject;	
		}
		
		
	}
