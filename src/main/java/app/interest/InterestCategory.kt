/*
 * Lists the interest categories, each paired with the string resource for its on-screen label.
 * InterestViewModel builds its items in the declaration order here, so this order is the order in
 * which rows appear. Adding an entry adds a row, and its labelRes must name a string resource.
 */
package app.interest

import androidx.annotation.StringRes
import com.elrino.artimindchatbox.R

enum class InterestCategory(@StringRes val labelRes: Int) {
    Anime(R.string.interest_anime),
    Sport(R.string.interest_sport),
    Horror(R.string.interest_horror),
    Fashion(R.string.interest_fashion),
    Fantasy(R.string.interest_fantasy),
    Ghibli(R.string.interest_ghibli),
    MagicCreatures(R.string.interest_magic_creatures),
    Comics(R.string.interest_comics),
    Paintings(R.string.interest_paintings),
    DigitalArt(R.string.interest_digital_art),
    Cosplay(R.string.interest_cosplay),
    Mechanic(R.string.interest_mechanic),
    Legends(R.string.interest_legends),
    CgiArt(R.string.interest_cgi_art),
    Goth(R.string.interest_goth),
    Games(R.string.interest_games),
    Vehicles(R.string.interest_vehicles),
    ProfessionalOutfit(R.string.interest_professional_outfit),
    Yearbook(R.string.interest_yearbook)
}
