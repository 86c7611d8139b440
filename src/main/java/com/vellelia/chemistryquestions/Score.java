package com.vellelia.chemistryquestions;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * One uploaded quiz score, stored in Parse as "PhysicsScore" with "name" and "score".
 */
@ParseClassName("PhysicsScore")
public class Score extends ParseObject {
}
