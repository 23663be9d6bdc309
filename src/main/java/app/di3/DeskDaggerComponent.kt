/*
 * The type of the app component's deviceInfo() accessor (app.di3.AppComponent), and the entry
 * point through which RingNotification takes the ring repository; the app component supplies
 * itself.
 */
package app.di3

import repository.RingRepository

interface DeskDaggerComponent {
    val ringRepository: RingRepository
}
