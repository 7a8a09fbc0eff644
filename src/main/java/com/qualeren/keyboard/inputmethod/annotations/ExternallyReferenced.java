package com.qualeren.keyboard.inputmethod.annotations;

/**
 * Marks a member that is looked up by reflection, so its name and signature must stay.
 */
public @interface ExternallyReferenced {
}
