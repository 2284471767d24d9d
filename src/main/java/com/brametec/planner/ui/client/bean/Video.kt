/*
 * Holds one video entry's fields, all kept as strings except its Planner.
 */
package com.brametec.planner.ui.client.bean

data class Video(val can_del:String, val cover: String, val created_at: String,
                 val planner: Planner, val video: String, val video_id: String,val type: String,val type_text: String)
