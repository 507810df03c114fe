package com.welbelio.oklcs.mvp.model;

/**
 * The personal page reads only what is stored on the device, so it asks the server nothing.
 */
public class PersonalModel {
}
