precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

float rand(vec2 co) {
    return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453);
}

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    float bars = 30.0;
    float column = floor(texCoord.x * bars);
    float delay = rand(vec2(column, 0.0)) * 0.5;
    float shift = clamp((progress - delay) * 2.0, 0.0, 1.0) + progress * progress;
    vec2 q = vec2(texCoord.x, texCoord.y + shift);
    gl_FragColor = q.y > 1.0 ? b : texture2D(from, q);
}
