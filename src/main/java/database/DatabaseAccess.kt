/*
 * The type of the app component's databaseAccess() accessor (app.di3.AppComponent). No caller
 * reads a member of it; the app component supplies itself.
 */
package database

interface DatabaseAccess
