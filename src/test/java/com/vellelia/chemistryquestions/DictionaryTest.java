/*
 * Goes from the dashboard's third row to the dictionary, checks that its list shows the five terms
 * in order, then taps two rows and checks the heading and text that each meaning screen shows.
 */
package com.vellelia.chemistryquestions;

import static com.vellelia.chemistryquestions.Screens.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

	@Test
	public void dictionaryListsEveryTermAndOpensTheMeaningOfTheOneClicked() {
		DashboardActivity dashboard = Screens.dashboard();
		Screens.clickRow(dashboard, R.id.dashboard_row, 2);
		DictionaryActivity dictionary = Screens.opened(dashboard, DictionaryActivity.class);

		ListView terms = (ListView) dictionary.findViewById(R.id.dictionary_list);
		String[] words = { "Acid", "Base", "Catalyst", "Isotope", "Mole" };
		// The count check fails on an extra or a missing term even when the first five words
		// match.
		assertEquals(words.length, terms.getAdapter().getCount());
		for (int i = 0; i < words.length; i++) {
			assertEquals(words[i], text(terms.getAdapter().getView(i, null, terms), R.id.tutText));
		}

		// Position 1 is the second row and sends id 2; seeing Base proves that list position and
		// stored id agree.
		Screens.clickRow(dictionary, R.id.dictionary_list, 1);
		DictionaryMeaningActivity meaning = Screens.opened(dictionary, DictionaryMeaningActivity.class);
		assertEquals("Base", text(meaning, R.id.dheading));
		assertEquals("A substance that accepts hydrogen ions or gives hydroxide ions (OH-) in water;"
				+ " a soluble base is an alkali.", text(meaning, R.id.dcontent));

		// A second tap on the same list checks a later row too: position 4 sends id 5 and must
		// give Mole.
		Screens.clickRow(dictionary, R.id.dictionary_list, 4);
		meaning = Screens.opened(dictionary, DictionaryMeaningActivity.class);
		assertEquals("Mole", text(meaning, R.id.dheading));
		assertEquals("The amount of substance that holds 6.022 x 10^23 particles (Avogadro's number).",
				text(meaning, R.id.dcontent));
	}
}
