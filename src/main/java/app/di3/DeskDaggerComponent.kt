/*
 * The type of the app component's deviceInfo() accessor (app.di3.AppComponent). No caller reads a
 * member of it; the app component supplies itself.
 */
package app.di3

interface DeskDaggerComponent
