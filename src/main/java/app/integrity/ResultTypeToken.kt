/*
 * Captures the generic Result type for Gson parsing of error bodies.
 */
package app.integrity

import com.elrino.integrity.model.Result
import com.google.gson.reflect.TypeToken

class ResultTypeToken : TypeToken<Result>()
