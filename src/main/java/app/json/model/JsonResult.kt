package app.json.model

import com.google.gson.JsonElement

typealias JsonResult = JsonElement
